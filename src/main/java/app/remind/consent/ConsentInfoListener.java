/*
 * Decides, once the consent library reports a consent status, whether to show a consent form or to
 * request ads straight away. When the request location is in the EEA or unknown, the status is
 * kept in BaseApplication.consentStatus. An UNKNOWN status then builds a form that is handed a
 * ConsentFormCallback, and that callback requests ads when the form closes with a known status.
 * Every other path ends in BaseApplication.requestAds(), and a failed update is only logged.
 */
package app.remind.consent;

import app.remind.ColorResolver;
import app.remind.util.ConsentFormCallback;

import android.app.Activity;

import app.health.drink.water.reminder.tracker.BaseApplication;
import app.health.drink.water.reminder.tracker.ui.MainActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentInfoListener implements ConsentInfoUpdateListener {
    public final MainActivity activity;

    public ConsentInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // Outside the EEA the status is not stored, and ads are requested without any form.
        boolean eeaLocation = ConsentInformation.getInstance(activity.activity).isRequestLocationInEeaOrUnknown();

        if (eeaLocation) {
            BaseApplication.consentStatus = consentStatus;
            // init ConsentForm popup Dialog
            if (ConsentStatus.UNKNOWN == consentStatus) {
                // A stored true "sp_no_ad", written by ConsentFormCallback when a form closes,
                // skips the form, but the method still returns below, so no ads are requested in
                // that case.
                if (!SPUtils.getInstance().getBoolean("sp_no_ad")) {
                    Activity activity2 = activity.activity;
                    URL privacyUrl = null;
                    try {
                        privacyUrl = new URL("https://privacy.example/policy");
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    ConsentForm consentForm = new ConsentForm.Builder(activity2, privacyUrl)
                            .a(new ConsentFormCallback())
                            .c()
                            .b()
                            .a();
                    // The form is stored before the first call on it, so
                    // ConsentFormCallback.onConsentFormLoaded can reach it through
                    // ColorResolver.consentForm.
                    ColorResolver.consentForm = consentForm;
                    consentForm.a();
                }
                // Unknown status stops here; ads are requested only from the form callback.
                return;
            }
        }
        // otherwise, and for a status already known, request ads right away
        BaseApplication.requestAds();
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {
        LogUtils.e(s);
    }
}
