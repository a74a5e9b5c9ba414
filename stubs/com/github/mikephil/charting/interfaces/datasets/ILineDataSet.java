// Replacement for MPAndroidChart's ILineDataSet (not served): what the data and the chart read from a line's data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();
    Entry getEntryForIndex(int index);
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
    int getColor();
    float getLineWidth();
    boolean isDrawCirclesEnabled();
    boolean isDrawValuesEnabled();
}
