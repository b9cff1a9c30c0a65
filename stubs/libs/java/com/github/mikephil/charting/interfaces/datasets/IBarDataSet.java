// Stand-in for MPAndroidChart's bar data set type.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
