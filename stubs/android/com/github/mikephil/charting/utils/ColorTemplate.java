// Stand-in for MPAndroidChart (v2 API, not served here): a set of distinct colours for data sets.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {

    /** Red, amber, green, blue, purple. */
    public static final int[] COLORFUL_COLORS = {
            0xFFE53935, 0xFFFFB300, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA
    };

    private ColorTemplate() {
    }
}
