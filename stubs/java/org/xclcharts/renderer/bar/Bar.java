// Stand-in for XCL-Charts' renderer.bar.Bar (XCL-Charts is served by no registry here): bar style settings.
package org.xclcharts.renderer.bar;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

public class Bar {

    private final Paint mItemLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XEnum.BarStyle mBarStyle = XEnum.BarStyle.FILL;
    private boolean mItemLabelVisible;

    public void setBarStyle(XEnum.BarStyle style) {
        mBarStyle = style;
    }

    public void setItemLabelVisible(boolean visible) {
        mItemLabelVisible = visible;
    }

    public Paint getItemLabelPaint() {
        return mItemLabelPaint;
    }
}
