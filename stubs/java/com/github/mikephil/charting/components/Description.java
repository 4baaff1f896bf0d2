// Replacement for MPAndroidChart's Description (library not served): the chart's caption, only switched on or off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {}
