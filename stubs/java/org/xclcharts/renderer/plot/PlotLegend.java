// Stand-in for XCL-Charts' renderer.plot.PlotLegend (XCL-Charts is served by no registry here): legend
// settings; the stand-in's series carry no keys, so no legend is drawn.
package org.xclcharts.renderer.plot;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

public class PlotLegend {

    private final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mVisible;
    private boolean mShowBox = true;
    private XEnum.VerticalAlign mVerticalAlign = XEnum.VerticalAlign.TOP;
    private XEnum.HorizontalAlign mHorizontalAlign = XEnum.HorizontalAlign.LEFT;

    public Paint getLegendPaint() {
        return mLegendPaint;
    }

    public void show() {
        mVisible = true;
    }

    public void hideBox() {
        mShowBox = false;
    }

    public void setVerticalAlign(XEnum.VerticalAlign align) {
        mVerticalAlign = align;
    }

    public void setHorizontalAlign(XEnum.HorizontalAlign align) {
        mHorizontalAlign = align;
    }
}
