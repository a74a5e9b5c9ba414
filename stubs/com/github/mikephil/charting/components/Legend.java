// Replacement for MPAndroidChart's Legend (not served): only its on/off switch; this chart draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
