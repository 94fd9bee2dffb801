// Stand-in for MPAndroidChart's charts.BarLineChartBase (MPAndroidChart is served by no registry here):
// a chart with an x axis and a left and right value axis; draws grid lines, axis lines, labels and
// values plainly, and highlights the value nearest a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    // sides of the content area, in the order of the offsets
    private static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mPinchZoomEnabled;
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Zooming and dragging are kept as settings only: the stand-in always shows all the data. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** True where the x axis runs upwards and values grow to the right (horizontal bars). */
    protected boolean isHorizontal() {
        return false;
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** Pixel position of value (x, y); horizontal charts hand (y, x) to the transformer. */
    protected float[] toPixel(YAxis.AxisDependency axis, float x, float y) {
        float[] pts = isHorizontal() ? new float[]{y, x} : new float[]{x, y};
        getTransformer(axis).pointValuesToPixel(pts);
        return pts;
    }

    /** Draws the data sets, between the grid and the axis lines. */
    protected abstract void drawData(Canvas c);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            return;
        }
        calcMinMax();
        // Offsets are recomputed on every draw from a fixed 10dp margin plus label room, so no
        // space is kept for a legend or description, as MPAndroidChart keeps it.
        float[] offsets = {dp(10f), dp(10f), dp(10f), dp(10f)};
        for (AxisBase axis : new AxisBase[]{mXAxis, mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) continue;
            int side = labelSide(axis);
            mPaint.setTextSize(dp(axis.getTextSize()));
            float room = 0f;
            for (int i = 0; i < axis.mEntries.length; i++) {
                room = Math.max(room, side == LEFT || side == RIGHT ? mPaint.measureText(axis.getFormattedLabel(i)) : mPaint.getFontSpacing());
            }
            offsets[side] += room + dp(4f);
        }
        RectF content = mViewPortHandler.getContentRect();
        content.set(offsets[LEFT], offsets[TOP], getWidth() - offsets[RIGHT], getHeight() - offsets[BOTTOM]);
        prepareTransformer(mLeftAxisTransformer, mAxisLeft);
        prepareTransformer(mRightAxisTransformer, mAxisRight);
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawAxes(canvas, true);
        drawData(canvas);
        drawValues(canvas);
        drawAxes(canvas, false);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(dp(1f));
            canvas.drawRect(content, mPaint);
        }
        drawMarkers(canvas);
    }

    private void prepareTransformer(Transformer t, YAxis y) {
        float deltaX = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        float deltaY = y.mAxisMaximum - y.mAxisMinimum;
        if (isHorizontal()) {
            t.prepareMatrixValuePx(y.mAxisMinimum, deltaY, deltaX, mXAxis.mAxisMinimum);
        } else {
            t.prepareMatrixValuePx(mXAxis.mAxisMinimum, deltaX, deltaY, y.mAxisMinimum);
        }
    }

    /** The side of the content area an axis' labels and line are on. */
    private int labelSide(AxisBase axis) {
        if (axis == mXAxis) {
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
            return isHorizontal() ? (top ? RIGHT : LEFT) : (top ? TOP : BOTTOM);
        }
        boolean left = ((YAxis) axis).getAxisDependency() == YAxis.AxisDependency.LEFT;
        return isHorizontal() ? (left ? TOP : BOTTOM) : (left ? LEFT : RIGHT);
    }

    /** Grid lines of the axes that draw them at this stage; after the data also axis lines and labels. */
    private void drawAxes(Canvas c, boolean behindData) {
        RectF r = mViewPortHandler.getContentRect();
        for (AxisBase axis : new AxisBase[]{mXAxis, mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            int side = labelSide(axis);
            YAxis.AxisDependency dep = axis == mXAxis ? YAxis.AxisDependency.LEFT : ((YAxis) axis).getAxisDependency();
            if (!behindData && axis.isDrawAxisLineEnabled()) {
                stroke(axis.getAxisLineColor(), null);
                c.drawLine(side == RIGHT ? r.right : r.left, side == BOTTOM ? r.bottom : r.top,
                        side == LEFT ? r.left : r.right, side == TOP ? r.top : r.bottom, mPaint);
            }
            boolean grid = axis.isDrawGridLinesEnabled() && axis.isDrawGridLinesBehindDataEnabled() == behindData;
            // The zero line takes the grid color and is drawn only along with grid lines;
            // MPAndroidChart's YAxis has its own zero-line color, gray by default, and draws the
            // zero line even when grid lines are off.
            if (grid && axis instanceof YAxis && ((YAxis) axis).isDrawZeroLineEnabled()) {
                drawGridLine(c, axis, dep, 0f, axis.getGridColor());
            }
            mPaint.setTextSize(dp(axis.getTextSize()));
            for (int i = 0; i < axis.mEntries.length; i++) {
                if (grid) drawGridLine(c, axis, dep, axis.mEntries[i], axis.getGridColor());
                if (!behindData && axis.isDrawLabelsEnabled()) {
                    float[] p = axis == mXAxis ? toPixel(dep, axis.mEntries[i], mAxisLeft.mAxisMinimum) : toPixel(dep, mXAxis.mAxisMinimum, axis.mEntries[i]);
                    drawText(c, axis.getFormattedLabel(i), side == LEFT ? r.left : side == RIGHT ? r.right : p[0],
                            side == TOP ? r.top : side == BOTTOM ? r.bottom : p[1], side, axis.getTextColor());
                }
            }
        }
    }

    /** The line across the content area at value v of the axis. */
    private void drawGridLine(Canvas c, AxisBase axis, YAxis.AxisDependency dep, float v, int color) {
        float[] a = axis == mXAxis ? toPixel(dep, v, mAxisLeft.mAxisMinimum) : toPixel(dep, mXAxis.mAxisMinimum, v);
        float[] b = axis == mXAxis ? toPixel(dep, v, mAxisLeft.mAxisMaximum) : toPixel(dep, mXAxis.mAxisMaximum, v);
        stroke(color, null);
        c.drawLine(a[0], a[1], b[0], b[1], mPaint);
    }

    protected void stroke(int color, PathEffect effect) {
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(color);
        mPaint.setPathEffect(effect);
    }

    /** Text placed on the given side of (x, y). */
    protected void drawText(Canvas c, String text, float x, float y, int side, int color) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(color);
        mPaint.setTextAlign(side == LEFT ? Paint.Align.RIGHT : side == RIGHT ? Paint.Align.LEFT : Paint.Align.CENTER);
        float gap = dp(4f);
        float dx = side == LEFT ? -gap : side == RIGHT ? gap : 0f;
        float dy = side == TOP ? -gap - mPaint.descent() : side == BOTTOM ? gap - mPaint.ascent() : -(mPaint.ascent() + mPaint.descent()) / 2f;
        c.drawText(text, x + dx, y + dy, mPaint);
    }

    /** Each value's text beyond its point (above, or right of horizontal bars). */
    protected void drawValues(Canvas c) {
        // Every value text is drawn however many entries there are; MPAndroidChart skips value
        // texts once the entry count reaches the chart's maximum visible count, 100 by default.
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) continue;
            mPaint.setTextSize(dp(set.getValueTextSize()));
            for (int j = 0; j < set.getEntryCount() * mAnimator.getPhaseX(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = toPixel(set.getAxisDependency(), e.getX(), e.getY() * mAnimator.getPhaseY());
                int side = isHorizontal() ? (e.getY() < 0 ? LEFT : RIGHT) : (e.getY() < 0 ? BOTTOM : TOP);
                drawText(c, set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler), p[0], p[1], side, set.getValueTextColor());
            }
        }
    }

    /** The entry nearest the tap along the x axis; among data sets at that x, the nearest one. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // No distance limit applies, so a tap anywhere on the chart picks some entry;
        // MPAndroidChart ignores taps farther than its maximum highlight distance, 500dp by
        // default, from the nearest value.
        Highlight best = null;
        float bestAlong = Float.MAX_VALUE;
        float bestAcross = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = toPixel(set.getAxisDependency(), e.getX(), e.getY() * mAnimator.getPhaseY());
                float along = Math.abs(isHorizontal() ? p[1] - y : p[0] - x);
                float across = Math.abs(isHorizontal() ? p[0] - x : p[1] - y);
                if (along < bestAlong || (along == bestAlong && across < bestAcross)) {
                    bestAlong = along;
                    bestAcross = across;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        return toPixel(mData.getDataSetByIndex(high.getDataSetIndex()).getAxisDependency(), high.getX(), high.getY() * mAnimator.getPhaseY());
    }
}
