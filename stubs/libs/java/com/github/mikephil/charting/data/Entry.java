// Stand-in for MPAndroidChart's data point: an x and a y value.
package com.github.mikephil.charting.data;

public class Entry {
    protected final float x;
    protected final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
