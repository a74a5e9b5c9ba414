// Replacement for the wheelview library's WheelView (not served): a NumberPicker that shows a list of items.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.List;

public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turning only: no keyboard editing of the centre item.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Shows the items' texts; the wheel's value is the index of the chosen item. The same items
     * again leave the wheel untouched.
     */
    public void setAdapter(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        if (Arrays.equals(texts, getDisplayedValues())) {
            return;
        }
        // Cleared first, so the range never outgrows the displayed values.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
    }
}
