// Replacement for Android-PickerView's OnOptionsSelectChangeListener (not served): the column indices after each wheel change.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
