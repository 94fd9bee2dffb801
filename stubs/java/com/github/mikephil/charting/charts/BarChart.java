// Stand-in for MPAndroidChart's charts.BarChart (MPAndroidChart is served by no registry here): bars as
// solid (or gradient-filled) rectangles from 0 to each value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;

public class BarChart extends BarLineChartBase<BarData> {

    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar = true;
    protected boolean mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Kept as a setting: the stand-in always writes values beyond the bar end. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** With fitBars the x range grows by half a bar on each side, so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (mFitBars) {
            float half = mData.getBarWidth() / 2f;
            mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        }
    }

    /**
     * No highlighted bar is shaded here, so a tap shows only the marker; MPAndroidChart's bar
     * renderer also paints the highlighted bar in the data set's highlight color.
     */
    @Override
    protected void drawData(Canvas c) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(c, mData.getDataSetByIndex(i), i);
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        float half = mData.getBarWidth() / 2f;
        YAxis.AxisDependency axis = dataSet.getAxisDependency();
        for (int j = 0; j < dataSet.getEntryCount() * mAnimator.getPhaseX(); j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            // The shadow always takes this fixed gray, whereas MPAndroidChart reads each data
            // set's own shadow color, which is this gray by default.
            if (mDrawBarShadow) {
                mPaint.setShader(null);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.rgb(215, 215, 215));
                c.drawRect(rect(axis, e.getX() - half, getAxis(axis).mAxisMaximum, e.getX() + half, getAxis(axis).mAxisMinimum), mPaint);
            }
            RectF r = rect(axis, e.getX() - half, e.getY() * mAnimator.getPhaseY(), e.getX() + half, 0f);
            Fill fill = dataSet.getFill(j);
            if (fill != null) {
                fill.fillRect(c, mPaint, r.left, r.top, r.right, r.bottom, isHorizontal() ? Fill.Direction.RIGHT : Fill.Direction.UP);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(dataSet.getColor(j));
                c.drawRect(r, mPaint);
            }
        }
    }

    /** Pixel rectangle between value corners (x1, y1) and (x2, y2). */
    protected RectF rect(YAxis.AxisDependency axis, float x1, float y1, float x2, float y2) {
        float[] a = toPixel(axis, x1, y1);
        float[] b = toPixel(axis, x2, y2);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }
}
