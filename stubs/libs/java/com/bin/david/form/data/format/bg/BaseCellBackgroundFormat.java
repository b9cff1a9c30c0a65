// Stand-in for SmartTable's per-cell colours: a background colour and a text colour for each cell
// (0 keeps the cell unfilled, or its text in the style's colour).
package com.bin.david.form.data.format.bg;

public abstract class BaseCellBackgroundFormat<T> {
    public abstract int getBackGroundColor(T t);

    public int getTextColor(T t) {
        return 0;
    }
}
