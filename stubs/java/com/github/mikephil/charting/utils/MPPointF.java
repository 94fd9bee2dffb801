// Stand-in for MPAndroidChart's utils.MPPointF (MPAndroidChart is served by no registry here): a point.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
