// Stand-in for MPAndroidChart's charts.PieChart (MPAndroidChart is served by no registry here): slices
// clockwise from the top, an optional hole, slice values (as percentages when asked), and the tapped
// slice moved out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mDrawCenterText = true;
    private boolean mRotateEnabled = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** Center text and rotation by touch are kept as settings; the app sets no center text. */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    /** Slice labels: the app's slices carry no label text. */
    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - dp(mData.getDataSet().getSelectionShift());
    }

    private float total() {
        float total = 0f;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getValue());
        return total;
    }

    /** Start angle of slice index (clockwise from the top, in degrees); index == count gives the end. */
    private float angle(int index) {
        float sum = 0f;
        for (int i = 0; i < index; i++) sum += Math.abs(mData.getDataSet().getEntryForIndex(i).getValue());
        return 270f + sum / total() * 360f * mAnimator.getPhaseY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius(), shift = dp(set.getSelectionShift());
        for (int i = 0; i < set.getEntryCount(); i++) {
            float rr = mIndicesToHighlight != null && (int) mIndicesToHighlight.getX() == i ? r + shift : r;
            RectF box = new RectF(cx - rr, cy - rr, cx + rr, cy + rr);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle(i), angle(i + 1) - angle(i), true, mPaint);
            // Slice space is painted as a white line from the centre along each slice's start
            // edge, whereas MPAndroidChart leaves a real gap between slices that shows what lies
            // behind the chart.
            if (set.getSliceSpace() > 0f) {
                double a = Math.toRadians(angle(i));
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getSliceSpace()));
                mPaint.setColor(Color.WHITE);
                canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * rr, cy + (float) Math.sin(a) * rr, mPaint);
            }
        }
        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, r * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, r * mHoleRadiusPercent / 100f, mPaint);
        }
        if (set.isDrawValuesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(set.getValueTextSize()));
            mPaint.setColor(set.getValueTextColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float value = mUsePercentValues ? e.getValue() / total() * 100f : e.getValue();
                float[] p = slicePoint(i);
                canvas.drawText(set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler), p[0], p[1] - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
            }
        }
        drawMarkers(canvas);
    }

    /** Middle of a slice: halfway across the ring, or at 70% of the radius without a hole. */
    private float[] slicePoint(int index) {
        double a = Math.toRadians((angle(index) + angle(index + 1)) / 2f);
        float d = mDrawHole ? radius() * (1f + mHoleRadiusPercent / 100f) / 2f : radius() * 0.7f;
        return new float[]{getWidth() / 2f + (float) Math.cos(a) * d, getHeight() / 2f + (float) Math.sin(a) * d};
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        if (Math.sqrt(dx * dx + dy * dy) > radius()) {
            return null;
        }
        float a = (float) Math.toDegrees(Math.atan2(dy, dx));
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float start = angle(i), end = angle(i + 1);
            float t = ((a - start) % 360f + 360f) % 360f;
            if (t < end - start) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        return slicePoint((int) high.getX());
    }
}
