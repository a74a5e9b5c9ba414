// Replacement for the rate-me dialog (not served): the app name and five stars; a high rating opens the store page, a low one a feedback e-mail.
package com.androidsx.rateme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateMeDialog extends DialogFragment {
    /** Ratings from this many stars up go to the store page, lower ones to feedback. */
    public static final int STORE_RATING = 4;
    private static final String STORE_WEB = "https://play.google.com/store/apps/details?id=";

    private final String appPackageName;
    private final String appName;
    private final int headerBackgroundColor;
    private final int headerTextColor;
    private final int bodyBackgroundColor;
    private final int bodyTextColor;
    private final boolean showShareButton;
    private final String emailTo;
    private final int starColor;
    private final boolean feedbackOnLowRating;
    private final OnRatingListener listener;

    /** Only the colours of the title, body and stars are applied; the others style parts this dialog does not have. */
    public RateMeDialog(String appPackageName, String appName, int headerBackgroundColor, int headerTextColor,
                        int bodyBackgroundColor, int bodyTextColor, boolean showShareButton, String emailTo,
                        boolean showAppIcon, int iconColor, int lineDividerColor, int starColor,
                        int rateButtonTextColor, int rateButtonBackgroundColor, int rateButtonPressedColor,
                        int feedbackButtonTextColor, int cancelButtonTextColor, boolean feedbackOnLowRating,
                        OnRatingListener listener) {
        this.appPackageName = appPackageName;
        this.appName = appName;
        this.headerBackgroundColor = headerBackgroundColor;
        this.headerTextColor = headerTextColor;
        this.bodyBackgroundColor = bodyBackgroundColor;
        this.bodyTextColor = bodyTextColor;
        this.showShareButton = showShareButton;
        this.emailTo = emailTo;
        this.starColor = starColor;
        this.feedbackOnLowRating = feedbackOnLowRating;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);

        TextView title = new TextView(activity);
        title.setText(appName);
        title.setTextSize(20);
        title.setTextColor(headerTextColor);
        title.setBackgroundColor(headerBackgroundColor);
        title.setPadding(pad, pad, pad, pad);

        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setBackgroundColor(bodyBackgroundColor);
        body.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(activity);
        message.setText("How many stars would you give this app?");
        message.setTextColor(bodyTextColor);
        body.addView(message);
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setProgressTintList(ColorStateList.valueOf(starColor));
        // A RatingBar shows exactly numStars only at wrap_content width.
        body.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCustomTitle(title)
                .setView(body)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int stars = (int) ratingBar.getRating();
                    listener.onRating(stars);
                    if (stars >= STORE_RATING) {
                        openStore(activity);
                    } else if (stars > 0 && feedbackOnLowRating) {
                        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailTo))
                                .putExtra(Intent.EXTRA_SUBJECT, appName);
                        activity.startActivity(Intent.createChooser(mail, null));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (showShareButton) {
            builder.setNeutralButton("Share", (dialog, which) -> {
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, STORE_WEB + appPackageName);
                activity.startActivity(Intent.createChooser(share, null));
            });
        }
        return builder.create();
    }

    private void openStore(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB + appPackageName)));
        }
    }
}
