package app.remind.consent;

import app.remind.ColorResolver;
import app.remind.util.ConsentFormCallback;

import android.app.Activity;

import app.health.drink.water.reminder.tracker.BaseApplication;
import app.health.drink.water.reminder.tracker.ui.MainActivity;

import c.e.a.b.c_2;
import c.e.a.b.e_2;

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
    public void a(ConsentStatus consentStatus) {
        // Only users in the EEA go through the consent flow; everyone else gets ads requested at
        // once.
        boolean eeaLocation = ConsentInformation.a(MainActivity.getActivityOf(activity)).e();

        if (eeaLocation) {
            // The status is stored even when it is known, so later ad requests can read it.
            BaseApplication.consentStatus = consentStatus;
            // init ConsentForm popup Dialog
            if (ConsentStatus.UNKNOWN == consentStatus) {
                // The form is shown only when the status is still unknown and the "sp_no_ad" flag
                // is false.
                if (!e_2.a().a("sp_no_ad")) {
                    Activity activity2 = activity.activity;
                    URL privacyUrl = null;
                    // A malformed URL leaves privacyUrl null, and the builder is still called with
                    // it.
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
                    // Kept in a static field so ConsentFormCallback can reach it once the form has
                    // loaded.
                    ColorResolver.consentForm = consentForm;
                    consentForm.a();
                }

            }
            // EEA users stop here; ads are requested only from the form callback.
            return;
        }
        // otherwise request ads right away
        BaseApplication.requestAds();
    }

    @Override
    public void a(String s) {
        // Error text is only logged, and no ads are requested on failure.
        c_2.b(s);
    }
}
