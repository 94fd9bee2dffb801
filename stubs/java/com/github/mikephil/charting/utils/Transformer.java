// Stand-in for MPAndroidChart's utils.Transformer (MPAndroidChart is served by no registry here):
// maps value points to pixels of the content area.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Transformer {

    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Point (a, b): a runs rightwards from xChartMin over deltaX, b upwards from yChartMin over deltaY.
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        RectF r = mViewPortHandler.getContentRect();
        mMatrixValueToPx.setTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(r.width() / deltaX, -r.height() / deltaY);
        mMatrixValueToPx.postTranslate(r.left, r.bottom);
    }

    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
    }
}
