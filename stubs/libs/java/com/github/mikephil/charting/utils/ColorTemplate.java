// Stand-in for MPAndroidChart's colour sets: a few palettes of distinct colours.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {0xFFC1E1A6, 0xFFFFF3B0, 0xFFFFD3A5, 0xFFB8D8F0, 0xFFF2B5C4};
    public static final int[] JOYFUL_COLORS = {0xFFE0506A, 0xFFF59A3C, 0xFFF5D33C, 0xFF6CC04A, 0xFF3C9AF5};
    public static final int[] COLORFUL_COLORS = {0xFFC0392B, 0xFFE67E22, 0xFF27AE60, 0xFF2980B9, 0xFF8E44AD};
    public static final int[] LIBERTY_COLORS = {0xFFD6EFEA, 0xFFA8DCD1, 0xFF76C5B5, 0xFF4A9E8E, 0xFF2E6F63};
    public static final int[] PASTEL_COLORS = {0xFFB39DDB, 0xFF90CAF9, 0xFFA5D6A7, 0xFFFFE082, 0xFFEF9A9A};
    public static final int[] MATERIAL_COLORS = {0xFF26A69A, 0xFFFFA726, 0xFFEF5350, 0xFF42A5F5};

    private ColorTemplate() {
    }

    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
