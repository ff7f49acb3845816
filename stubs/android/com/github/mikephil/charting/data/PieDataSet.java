// Stand-in for MPAndroidChart (v2 API, not served here): the slices of a pie chart, with the
// colour and size (dp) of the value text.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {

    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 13f;

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float sizeDp) {
        this.valueTextSize = sizeDp;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
