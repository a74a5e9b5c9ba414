/*
 * Static helpers used across the app, mostly thin wrappers over the utilcode library: colour and
 * size conversion, activity starts, status-bar styling, Gson lists kept in the default
 * preferences, and ad and argument checks. The notification, manager and consent form fields are
 * public shared state; this class only reads notificationManager and never assigns any of them.
 */
package app.remind;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.kmnsoft.asalivelib.keeplib.JobSchedulerService;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.ads.consent.ConsentForm;
import com.google.android.ads.nativetemplates.TemplateView;
import c.j.b.b.a.d_2;
import c.j.b.b.a.m.g;
import c.j.b.b.a.r.b_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared helpers: colours and sizes, screen starts, the status bar, lists kept in the
 * preferences, the reminder notification and the ad checks.
 */
public class ColorResolver {

    /** Ads stay off for this long after a rewarded ad was watched (remove_ads_tips). */
    public static final long AD_FREE_MILLIS = 24 * 60 * 60 * 1000L;

    public static NotificationManager notificationManager;
    public static Notification notification;
    public static ConsentForm consentForm;

    public static int getColor(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    /**
     * Starts the class with an explicit intent from the activity itself, so no new-task flag is
     * needed here.
     */
    public static void startActivity(Activity activity, Class<? extends Activity> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /** Starts an activity from a receiver, outside any activity task. */
    public static void openPopup(Intent intent) {
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from the application
        // context rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public static void fitStatusBar(View view) {
        BarUtils.addMarginTopEqualStatusBarHeight(view);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        BarUtils.setStatusBarColor(activity, color);
    }

    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        BarUtils.setStatusBarLightMode(activity, isLightMode);
    }

    /** The list stored under key as JSON; an empty, changeable list when nothing is stored. */
    public static <T> List<T> getList(String key, Class<T> cls) {
        // The element class is known only at run time, so TypeToken.getParameterized builds the
        // list type; a raw List type would make Gson parse the elements into maps instead of
        // beans.
        List<T> list = new Gson().fromJson(SPUtils.getInstance().getString(key),
                TypeToken.getParameterized(ArrayList.class, cls).getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveList(String key, List<?> list) {
        // Replaces the whole stored value; nothing is merged with what was saved before.
        SPUtils.getInstance().put(key, new Gson().toJson(list));
    }

    /** Cancels the reminder notification (id 4098). */
    public static void cancelNotification() {
        // Does nothing until the manager has been set.
        if (notificationManager != null) {
            notificationManager.cancel(4098);
        }
    }

    /** False while the ad-free period after a reward runs. */
    public static boolean shouldShowAd() {
        // Example: with no reward stored, the time is 0, so the difference far exceeds a day and
        // ads show. After a reward at 10:00, ads return at exactly 10:00 the next day, because the
        // check uses greater-or-equal.
        return TimeUtils.getNowMills() - SPUtils.getInstance().getLong("sp_remove_ads_time", 0) >= AD_FREE_MILLIS;
    }

    public static void showNativeAd(TemplateView templateView, g nativeAd) {
        templateView.setNativeAd(nativeAd);
    }

    public static void loadRewardedAd(String unitId, b_2 rewardAd) {
        rewardAd.loadAd(unitId, new d_2.a_2().a());
    }

    public static long checkArgumentInRange(long value, long lower, long upper, String name) {
        // Both bounds are inclusive. Example: value 11 with lower 0, upper 10 and name count
        // throws "count is out of range of [0, 10] (too high)".
        if (value < lower || value > upper) {
            throw new IllegalArgumentException(name + " is out of range of [" + lower + ", " + upper + "] (too "
                    + (value < lower ? "low" : "high") + ")");
        }
        return value;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * Cancels the job with id 1 and then stops JobSchedulerService.
     */
    public static void stopKeepAliveService(Context context) {
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(1);
        context.stopService(new Intent(context, JobSchedulerService.class));
    }
}
