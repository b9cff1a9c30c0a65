// Stand-in for SmartTable's text style: size in pixels and colour.
package com.bin.david.form.data.style;

import android.content.Context;

import com.bin.david.form.utils.DensityUtils;

public class FontStyle {
    private static int defaultTextSize;
    private int textSize;
    private int textColor = 0xFF333333;

    public FontStyle() {
    }

    public FontStyle(int textSizePx, int textColor) {
        this.textSize = textSizePx;
        this.textColor = textColor;
    }

    public FontStyle(Context context, int sp, int textColor) {
        this(DensityUtils.sp2px(context, sp), textColor);
    }

    /** Size in pixels for styles made without one. */
    public static void setDefaultTextSize(int px) {
        defaultTextSize = px;
    }

    public FontStyle setTextColor(int color) {
        textColor = color;
        return this;
    }

    /** Pixels; 0 when neither this style nor the default has a size (the table then uses 14sp). */
    public int getTextSize() {
        return textSize > 0 ? textSize : defaultTextSize;
    }

    public int getTextColor() {
        return textColor;
    }
}
