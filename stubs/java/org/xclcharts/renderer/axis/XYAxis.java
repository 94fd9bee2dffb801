// Stand-in for XCL-Charts' renderer.axis.XYAxis (XCL-Charts is served by no registry here): an axis'
// paints, label formatter and visibility.
package org.xclcharts.renderer.axis;

import android.graphics.Color;
import android.graphics.Paint;

import org.xclcharts.common.IFormatterTextCallBack;

public class XYAxis {

    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * AxesChart draws no tick marks with this paint and never reads mHorizontalTickAlign, while
     * XCL-Charts uses both when it draws an axis.
     */
    protected final Paint mTickMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mVisible = true;
    protected double mTickLabelMargin = 10;
    protected Paint.Align mHorizontalTickAlign = Paint.Align.LEFT;
    protected IFormatterTextCallBack mLabelFormatter;

    public XYAxis() {
        mAxisPaint.setColor(Color.BLACK);
        mTickMarksPaint.setColor(Color.BLACK);
        mTickLabelPaint.setColor(Color.DKGRAY);
        mTickLabelPaint.setTextSize(18f);
    }

    public Paint getAxisPaint() {
        return mAxisPaint;
    }

    public Paint getTickMarksPaint() {
        return mTickMarksPaint;
    }

    public Paint getTickLabelPaint() {
        return mTickLabelPaint;
    }

    public void hide() {
        mVisible = false;
    }

    public boolean isShow() {
        return mVisible;
    }

    public void setTickLabelMargin(double margin) {
        mTickLabelMargin = margin;
    }

    public double getTickLabelMargin() {
        return mTickLabelMargin;
    }

    /** Which side of the axis line the data labels go (LEFT or RIGHT). */
    public void setHorizontalTickAlign(Paint.Align align) {
        mHorizontalTickAlign = align;
    }

    public void setLabelFormatter(IFormatterTextCallBack formatter) {
        mLabelFormatter = formatter;
    }

    public String getFormatterLabel(String text) {
        return mLabelFormatter == null ? text : mLabelFormatter.textFormatter(text);
    }
}
