// Stand-in for MPAndroidChart's stacked bar label: the value with the given decimals and suffix.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class StackedValueFormatter implements IValueFormatter {
    private final String suffix;
    private final int decimals;

    /** drawWholeStack chooses between one label per stack and one per segment; no labels are drawn here. */
    public StackedValueFormatter(boolean drawWholeStack, String suffix, int decimals) {
        this.suffix = suffix;
        this.decimals = decimals;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%." + decimals + "f", value) + suffix;
    }
}
