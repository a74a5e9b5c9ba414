// Replacement for the rate-me dialog's rating listener (not served): told the stars given on confirm.
package com.androidsx.rateme;

public interface OnRatingListener {
    void onRating(int stars);
}
