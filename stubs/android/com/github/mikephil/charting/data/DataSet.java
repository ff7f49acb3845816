// Stand-in for MPAndroidChart (v2 API, not served here): what the bar and pie data sets share,
// their entries, a label and the colours they are drawn in (used in turn).
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet<T extends Entry> {

    private final List<T> entries;
    private final String label;
    private int[] colors = {0xFF808080};

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<T> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
