// Stand-in for MPAndroidChart's components.AxisBase (MPAndroidChart is served by no registry here): an
// axis' range, label positions, labels and what of it is drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter mAxisValueFormatter;
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mDrawGridLinesBehindData = true;
    protected float mCustomAxisMin = Float.NaN;
    protected float mCustomAxisMax = Float.NaN;
    /** Room added above and below the data, as a part of its range. */
    protected float mSpacePercent;
    protected int mDecimals;

    public float mAxisMinimum;
    public float mAxisMaximum;
    /** The values that get a label (and a grid line). */
    public float[] mEntries = new float[0];

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        mDrawGridLinesBehindData = enabled;
    }

    public boolean isDrawGridLinesBehindDataEnabled() {
        return mDrawGridLinesBehindData;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** With force the labels are exactly count, evenly spread; otherwise about count, at round steps. */
    public void setLabelCount(int count, boolean force) {
        // The count is stored unclamped, and calculate only raises it to at least 1 (2 when
        // forced); MPAndroidChart keeps it between 2 and 25 when it is set.
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = max;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = min;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter != null ? mAxisValueFormatter : (value, axis) -> Utils.formatNumber(value, mDecimals, true);
    }

    public String getFormattedLabel(int index) {
        // An index outside mEntries throws here, whereas MPAndroidChart returns an empty string.
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    /** Sets the range from the data (a custom minimum/maximum wins) and the label positions. */
    public void calculate(float dataMin, float dataMax) {
        if (Float.isNaN(dataMin) || Float.isNaN(dataMax)) {
            dataMin = 0f;
            dataMax = 0f;
        }
        if (dataMin == dataMax) {
            dataMin -= 1f;
            dataMax += 1f;
        }
        float space = (dataMax - dataMin) * mSpacePercent;
        mAxisMinimum = Float.isNaN(mCustomAxisMin) ? dataMin - space : mCustomAxisMin;
        mAxisMaximum = Float.isNaN(mCustomAxisMax) ? dataMax + space : mCustomAxisMax;
        float range = mAxisMaximum - mAxisMinimum;
        int count = Math.max(mLabelCount, 1);
        if (range <= 0f) {
            mEntries = new float[]{mAxisMinimum};
        } else if (mForceLabels) {
            mEntries = new float[Math.max(count, 2)];
            for (int i = 0; i < mEntries.length; i++) mEntries[i] = mAxisMinimum + range * i / (mEntries.length - 1);
            mDecimals = decimals(range / (mEntries.length - 1));
        } else {
            // round step: 1, 2 or 5 times a power of ten
            double raw = range / count;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double step = magnitude * (raw <= magnitude ? 1 : raw <= 2 * magnitude ? 2 : raw <= 5 * magnitude ? 5 : 10);
            double first = Math.ceil(mAxisMinimum / step) * step;
            int n = (int) Math.floor((mAxisMaximum - first) / step + 1e-6) + 1;
            mEntries = new float[Math.max(n, 0)];
            for (int i = 0; i < mEntries.length; i++) mEntries[i] = (float) (first + i * step);
            mDecimals = decimals(step);
        }
    }

    private static int decimals(double step) {
        return step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step));
    }
}
