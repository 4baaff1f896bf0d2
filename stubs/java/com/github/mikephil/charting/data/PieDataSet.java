// Replacement for MPAndroidChart's PieDataSet (library not served): adds the gap between slices.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) { super(entries, label); }

    public float getSliceSpace() { return sliceSpace; }
    public void setSliceSpace(float degrees) { sliceSpace = degrees; }
}
