// Replacement for MPAndroidChart's YAxis (not served): the value axis, drawn on the chart's left.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
