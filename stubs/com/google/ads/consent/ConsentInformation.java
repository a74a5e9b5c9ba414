// Stand-in for the Google consent SDK (not served): nothing is sent; a test sets inEea and status.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    public static boolean inEea = false;
    public static ConsentStatus status = ConsentStatus.UNKNOWN;

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return inEea;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Called back at once, before this returns; the SDK answers later, after a network
        // request.
        listener.onConsentInfoUpdated(status);
    }
}
