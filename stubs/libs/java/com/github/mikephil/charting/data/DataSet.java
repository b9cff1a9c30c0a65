// Stand-in for MPAndroidChart's data set: a label and its entries (colours are looks, not kept).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {
    private final String label;
    private List<E> values;

    public DataSet(List<E> values, String label) {
        this.values = values != null ? values : new ArrayList<E>();
        this.label = label;
    }

    public void setValues(List<E> values) {
        this.values = values != null ? values : new ArrayList<E>();
    }

    public void setColors(int... colors) {
    }

    public void setColors(List<Integer> colors) {
    }
}
