// Stand-in for MPAndroidChart's utils.ViewPortHandler (MPAndroidChart is served by no registry here):
// the chart's content area, inside the room left for the axis labels.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
