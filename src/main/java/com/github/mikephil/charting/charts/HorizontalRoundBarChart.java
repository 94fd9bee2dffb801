/*
 * Replaces the data-set drawing of the horizontal bar chart with one rounded path per bar. Each
 * draw builds a fresh buffer of four floats per entry, applies the animation phases and bar width,
 * and converts the values to pixels. It then fills each bar either through the data set's Fill,
 * clipped to the rounded path, or with the entry's plain colour.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;

import app.chart.buffer.StackedBarBuffer;

/**
 * Horizontal bar chart whose bars have round ends. The bar rectangles come from StackedBarBuffer,
 * which writes each bar in the (value, x) order the horizontal transformer maps to left, top, right,
 * bottom pixels.
 */
public class HorizontalRoundBarChart extends HorizontalBarChart {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path barPath = new Path();

    public HorizontalRoundBarChart(Context context) {
        super(context);
    }

    public HorizontalRoundBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRoundBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        // The buffer is set up for one data set and no inversion, with room for four coordinates
        // per entry.
        StackedBarBuffer buffer = new StackedBarBuffer(dataSet.getEntryCount() * 4, 1, false);
        buffer.setPhases(getAnimator().getPhaseX(), getAnimator().getPhaseY());
        buffer.setBarWidth(getBarData().getBarWidth());
        buffer.buildBuffer(dataSet);
        getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(buffer.buffer);

        // Stepping by 4 walks one bar per pass, so j / 4 is the entry index used for its fill and
        // colour.
        for (int j = 0; j + 3 < buffer.size(); j += 4) {
            float left = buffer.buffer[j], top = buffer.buffer[j + 1], right = buffer.buffer[j + 2], bottom = buffer.buffer[j + 3];
            // half the bar height rounds both ends fully
            float radius = (bottom - top) / 2f;
            // E.g. a bar from top 100 to bottom 140 gets radius 20, so its ends are half circles.
            barPath.reset();
            barPath.addRoundRect(left, top, right, bottom, radius, radius, Path.Direction.CW);
            Fill fill = dataSet.getFill(j / 4);
            if (fill != null) {
                int save = c.save();
                // Clipping to the rounded path keeps a gradient or drawable fill inside the round
                // ends; restoreToCount drops the clip before the next bar.
                c.clipPath(barPath);
                fill.fillRect(c, barPaint, left, top, right, bottom, Fill.Direction.RIGHT);
                c.restoreToCount(save);
            } else {
                barPaint.setColor(dataSet.getColor(j / 4));
                c.drawPath(barPath, barPaint);
            }
        }
    }
}
