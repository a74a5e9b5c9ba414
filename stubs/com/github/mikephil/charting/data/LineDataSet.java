// Replacement for MPAndroidChart's LineDataSet (not served): the entries of one line, their bounds and the line's style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public String label;
    public List<Entry> values;
    public float xMin, xMax, yMin, yMax;
    public int color = Color.rgb(140, 234, 255);
    public float lineWidth = 2.5f; // dp
    public int fillColor = Color.rgb(140, 234, 255); // kept only: this chart draws no fill (off by default, never turned on)
    public boolean drawValues = true;
    public boolean drawCircles = true;

    /**
     * A null list is not swapped for an empty one, as it is in the library, so the bounds loop
     * here needs a real list.
     */
    public LineDataSet(List<Entry> values, String label) {
        this.label = label;
        setValues(values);
    }

    public void setValues(List<Entry> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    // Recomputes the bounds of the entries.
    public void notifyDataSetChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Entry e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public void setColor(int color) { this.color = color; }
    public void setLineWidth(float width) { lineWidth = width; }
    public void setFillColor(int color) { fillColor = color; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    @Override public int getEntryCount() { return values.size(); }
    @Override public Entry getEntryForIndex(int index) { return values.get(index); }
    @Override public float getXMin() { return xMin; }
    @Override public float getXMax() { return xMax; }
    @Override public float getYMin() { return yMin; }
    @Override public float getYMax() { return yMax; }
    @Override public int getColor() { return color; }
    @Override public float getLineWidth() { return lineWidth; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
}
