// Replacement for MPAndroidChart's Legend (library not served): only switched on or off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {}
