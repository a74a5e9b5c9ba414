// Replacement for MPAndroidChart's LineChart (not served): a View that draws its LineData as lines over a left value
// axis and an x axis; no touch handling, and no right axis, legend or description is drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    public LineData data;
    public float minOffset = 15f; // dp
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public final Description description = new Description();
    public final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    // Fits the axes to the data's bounds (ends set on an axis stay).
    public void notifyDataSetChanged() {
        // The data's bounds are read with no null check, whereas the library returns early when it
        // has no data.
        xAxis.calculate(data.xMin, data.xMax);
        axisLeft.calculate(data.yMin, data.yMax);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setMinOffset(float minOffset) { this.minOffset = minOffset; }

    // This chart has no touch handling, so these switches have nothing to turn off.
    public void setHighlightPerTapEnabled(boolean enabled) {}
    public void setHighlightPerDragEnabled(boolean enabled) {}
    public void setDragEnabled(boolean enabled) {}
    public void setScaleEnabled(boolean enabled) {}

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void textStyle(ComponentBase component) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(component.textSize));
        paint.setColor(component.textColor);
        paint.setTypeface(component.typeface);
    }

    private void lineStyle(int color, float widthDp) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(dp(widthDp));
    }

    private static String label(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data nothing at all is drawn, whereas the library writes its no-data text in the
        // middle of the chart.
        if (data == null) return;
        float[] yLabels = axisLeft.labelValues();
        float[] xLabels = xAxis.labelValues();
        boolean xOnTop = xAxis.position == XAxis.XAxisPosition.TOP;

        // The plot leaves room for the axis labels, and at least minOffset on every side.
        textStyle(axisLeft);
        float labelWidth = 0;
        for (float v : yLabels) labelWidth = Math.max(labelWidth, paint.measureText(label(v)));
        textStyle(xAxis);
        float xLabelHeight = paint.getFontSpacing() + dp(4);
        float off = dp(minOffset);
        float left = Math.max(off, axisLeft.enabled ? labelWidth + dp(8) : 0);
        float right = getWidth() - off;
        float top = Math.max(off, xAxis.enabled && xOnTop ? xLabelHeight : 0);
        float bottom = getHeight() - Math.max(off, xAxis.enabled && !xOnTop ? xLabelHeight : 0);
        float xScale = (right - left) / xAxis.mAxisRange;
        float yScale = (bottom - top) / axisLeft.mAxisRange;

        if (axisLeft.enabled) {
            for (float v : yLabels) {
                float y = bottom - (v - axisLeft.mAxisMinimum) * yScale;
                if (axisLeft.drawGridLines) {
                    lineStyle(axisLeft.gridColor, axisLeft.gridLineWidth);
                    canvas.drawLine(left, y, right, y, paint);
                }
                textStyle(axisLeft);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(v), left - dp(4), y + paint.getTextSize() / 3, paint);
            }
            if (axisLeft.drawAxisLine) {
                lineStyle(axisLeft.axisLineColor, 1f);
                canvas.drawLine(left, top, left, bottom, paint);
            }
        }
        if (xAxis.enabled) {
            float edge = xOnTop ? top : bottom;
            for (float v : xLabels) {
                float x = left + (v - xAxis.mAxisMinimum) * xScale;
                if (xAxis.drawGridLines) {
                    lineStyle(xAxis.gridColor, xAxis.gridLineWidth);
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                textStyle(xAxis);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label(v), x, xOnTop ? edge - dp(6) : edge + xLabelHeight - dp(2), paint);
            }
            if (xAxis.drawAxisLine) {
                lineStyle(xAxis.axisLineColor, 1f);
                canvas.drawLine(left, edge, right, edge, paint);
            }
        }

        for (ILineDataSet set : data.dataSets) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - xAxis.mAxisMinimum) * xScale;
                float y = bottom - (e.getY() - axisLeft.mAxisMinimum) * yScale;
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            lineStyle(set.getColor(), set.getLineWidth());
            paint.setStrokeJoin(Paint.Join.ROUND);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(9));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - xAxis.mAxisMinimum) * xScale;
                float y = bottom - (e.getY() - axisLeft.mAxisMinimum) * yScale;
                // Each point is a plain dot in the line's colour, whereas the library by default
                // draws circles in their own circle colour with a hole.
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(x, y, dp(3), paint);
                if (set.isDrawValuesEnabled()) canvas.drawText(label(e.getY()), x, y - dp(6), paint);
            }
        }
    }
}
