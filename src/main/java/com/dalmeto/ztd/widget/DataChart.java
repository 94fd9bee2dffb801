package com.dalmeto.ztd.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.xclcharts.view.ChartView;

import app.text.DensityUtils;

/**
 * Base of the app's XCL-Charts views: a ChartView that also supplies the default padding
 * (left, top, right, bottom) of its axis charts.
 */
public abstract class DataChart extends ChartView {

    public DataChart(Context context) {
        super(context);
    }

    public DataChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int[] getBarLnDefaultSpadding() {
        return new int[]{DensityUtils.dipToPx(getContext(), 20), DensityUtils.dipToPx(getContext(), 40),
                DensityUtils.dipToPx(getContext(), 20), DensityUtils.dipToPx(getContext(), 20)};
    }
}
