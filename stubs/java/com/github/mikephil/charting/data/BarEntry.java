// Stand-in for MPAndroidChart's data.BarEntry (MPAndroidChart is served by no registry here): a bar's
// value; the app builds plain (unstacked) bars only.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private float[] mYVals;
    private float mNegativeSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** The stacked values, null for a plain bar. */
    public float[] getYVals() {
        return mYVals;
    }

    public float getNegativeSum() {
        return mNegativeSum;
    }
}
