// Replacement for Android-PickerView's CustomListener (not served): gets the inflated custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
