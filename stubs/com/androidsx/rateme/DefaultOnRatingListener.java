// Replacement for the rate-me dialog's default listener (not served): does nothing.
package com.androidsx.rateme;

public class DefaultOnRatingListener implements OnRatingListener {
    @Override
    public void onRating(int stars) {
    }
}
