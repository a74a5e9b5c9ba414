// Replacement for MPAndroidChart's Description (not served): only its on/off switch; this chart draws no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
