// Stand-in for the Google consent SDK (not served): a() loads at once, b() only marks it shown; a test closes it through listener.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    public ConsentFormListener listener;
    public boolean shown;

    public void a() {
        listener.onConsentFormLoaded();
    }

    public void b() {
        shown = true;
        listener.onConsentFormOpened();
    }

    public static class Builder {
        public final ConsentForm form = new ConsentForm();

        public Builder(Context context, URL privacyUrl) {}

        public Builder a(ConsentFormListener listener) {
            form.listener = listener;
            return this;
        }

        public Builder b() {
            return this;
        }

        public Builder c() {
            return this;
        }

        public ConsentForm a() {
            return form;
        }
    }
}
