// Replacement for MPAndroidChart's ComponentBase (not served): the on/off switch and text style of a chart part.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public class ComponentBase {
    public boolean enabled = true;
    public float textSize = 10f; // dp
    public int textColor = Color.BLACK;
    public Typeface typeface;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    /**
     * Unclamped here; the library keeps sizes between 6 and 24.
     */
    public void setTextSize(float size) { textSize = size; }
    public void setTextColor(int color) { textColor = color; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
}
