// Stand-in for MPAndroidChart's selected-value marker (nothing is ever selected here).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
