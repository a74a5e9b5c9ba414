/*
 * Handles the form that ConsentInfoListener builds. On close it saves the new status and the
 * form's flag, then requests ads only if the status is no longer UNKNOWN.
 */
package app.remind.util;

import app.remind.ColorResolver;

import app.health.drink.water.reminder.tracker.BaseApplication;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public final class ConsentFormCallback extends ConsentFormListener {
    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean paramBoolean) {
        BaseApplication.consentStatus = consentStatus;
        // ConsentInfoListener reads this flag back, and true stops the form from being built again
        // for an UNKNOWN status.
        SPUtils.getInstance().put("sp_no_ad", paramBoolean);

        if (ConsentStatus.UNKNOWN !=consentStatus){
            BaseApplication.requestAds();
        }
    }

    @Override
    public void onConsentFormOpened() {

    }

    @Override
    public void onConsentFormLoaded() {
        // This depends on ConsentInfoListener storing the form in ColorResolver.consentForm before
        // making any call on it.
        ColorResolver.consentForm.b();
    }

    @Override
    public void onConsentFormError(String paramString) {
        LogUtils.e("onConsentFormError:" + paramString);
    }
}
