// Stand-in for MPAndroidChart's y axis (not drawn).
package com.github.mikephil.charting.components;

public class YAxis {
    public void setEnabled(boolean enabled) {
    }

    public void setAxisMinimum(float min) {
    }
}
