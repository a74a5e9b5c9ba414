package app.remind.util;

import app.remind.ColorResolver;

import app.health.drink.water.reminder.tracker.BaseApplication;

import c.e.a.b.c_2;
import c.e.a.b.e_2;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public final class ConsentFormCallback extends ConsentFormListener {
    @Override
    public void a(ConsentStatus consentStatus, Boolean paramBoolean) {
        // The chosen status replaces the stored one before any ads are requested.
        BaseApplication.consentStatus = consentStatus;
        e_2.a().b("sp_no_ad", paramBoolean);

        // An UNKNOWN result, for example a form closed with no choice, requests no ads.
        if (ConsentStatus.UNKNOWN !=consentStatus){
            BaseApplication.requestAds();
        }
    }

    @Override
    public void b() {

    }

    @Override
    public void a() {
        // Relies on ColorResolver.consentForm having been set before the form was built and
        // loaded.
        ColorResolver.consentForm.b();
    }

    @Override
    public void a(String paramString) {
        c_2.b("onConsentFormError:" + paramString);
    }
}
