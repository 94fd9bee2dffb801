/*
 * Draws the normal line chart and then the selection rings over it, so the rings stay above the
 * lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.renderer.LineCircleChartRenderer;

/**
 * Line chart that rings the points of the selected index (see LineCircleChartRenderer).
 */
public class LineCircleChart extends LineChart {

    /**
     * The selected index is a static field of the renderer, so all LineCircleChart instances ring
     * the same index.
     */
    private final LineCircleChartRenderer circleRenderer = new LineCircleChartRenderer(this);

    public LineCircleChart(Context context) {
        super(context);
    }

    public LineCircleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineCircleChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas c) {
        super.drawData(c);
        circleRenderer.drawSelectedCircles(c);
    }
}
