// Replacement for MPAndroidChart's AxisBase (not served): an axis's range, label count, grid and line.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class AxisBase extends ComponentBase {
    public int gridColor = Color.GRAY;
    public float gridLineWidth = 1f; // dp
    public int axisLineColor = Color.GRAY;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public int labelCount = 6;
    public boolean forceLabels;
    public boolean customAxisMin;
    public boolean customAxisMax;
    public float mAxisMinimum;
    public float mAxisMaximum;
    public float mAxisRange;

    public void setGridColor(int color) { gridColor = color; }
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    // With force the labels are exactly count, spread evenly from end to end; otherwise about count, at round steps.
    public void setLabelCount(int count, boolean force) {
        // No clamp here; the library keeps the count between 2 and 25.
        labelCount = count;
        forceLabels = force;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    // Ends that were not set follow the data; a zero range is widened by 1 each way.
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? mAxisMinimum : dataMin;
        float max = customAxisMax ? mAxisMaximum : dataMax;
        if (min == max) {
            min -= 1;
            max += 1;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = max - min;
    }

    // The values that get a label (and a grid line): forced ones evenly from end to end, else the multiples
    // within the range of the round step (1, 2 or 5 times a power of ten) nearest above range / labelCount.
    public float[] labelValues() {
        if (forceLabels) {
            float[] values = new float[labelCount];
            for (int i = 0; i < labelCount; i++)
                values[i] = mAxisMinimum + mAxisRange * i / Math.max(1, labelCount - 1);
            return values;
        }
        double raw = mAxisRange / labelCount;
        double step = Math.pow(10, Math.floor(Math.log10(raw)));
        if (raw > 5 * step) step *= 10;
        else if (raw > 2 * step) step *= 5;
        else if (raw > step) step *= 2;
        double first = Math.ceil(mAxisMinimum / step) * step;
        int n = (int) Math.floor((mAxisMaximum - first) / step + 1e-6) + 1;
        float[] values = new float[n];
        for (int i = 0; i < n; i++)
            values[i] = (float) (first + i * step);
        return values;
    }
}
