// Stand-in for XCL-Charts' renderer.AxesChart (XCL-Charts is served by no registry here): a chart area
// inside padding with a category axis at the bottom and a value axis on the left or right; draws the
// grid, the axis lines and their labels plainly.
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.xclcharts.renderer.axis.CategoryAxis;
import org.xclcharts.renderer.axis.DataAxis;
import org.xclcharts.renderer.plot.PlotGrid;
import org.xclcharts.renderer.plot.PlotLegend;

import java.util.ArrayList;
import java.util.List;

public abstract class AxesChart {

    protected final DataAxis mDataAxis = new DataAxis();
    protected final CategoryAxis mCategoryAxis = new CategoryAxis();
    /**
     * Legend settings are kept, but draw never renders a legend, even after show(), whereas
     * XCL-Charts draws the legend of a shown PlotLegend.
     */
    protected final PlotLegend mPlotLegend = new PlotLegend();
    protected final PlotGrid mPlotGrid = new PlotGrid();
    protected List<String> mCategories = new ArrayList<>();
    protected float mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    protected float mWidth, mHeight;
    protected XEnum.AxisLocation mDataAxisLocation = XEnum.AxisLocation.LEFT;
    protected XEnum.BarCenterStyle mBarCenterStyle = XEnum.BarCenterStyle.TICKMARKS;
    protected boolean mAxisIntersectVisible = true;
    protected boolean mAxisLabelsInside;

    public void setPadding(float left, float top, float right, float bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public void setChartSize(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    public DataAxis getDataAxis() {
        return mDataAxis;
    }

    public CategoryAxis getCategoryAxis() {
        return mCategoryAxis;
    }

    public PlotLegend getPlotLegend() {
        return mPlotLegend;
    }

    public PlotGrid getPlotGrid() {
        return mPlotGrid;
    }

    public void setCategories(List<String> categories) {
        mCategories = categories;
    }

    public void setDataAxisLocation(XEnum.AxisLocation location) {
        mDataAxisLocation = location;
    }

    /** Whether the two axis lines are drawn where they meet (the category axis line). */
    public void setAxisIntersectVisible(boolean visible) {
        mAxisIntersectVisible = visible;
    }

    /** Value labels inside the plot area instead of outside the axis line. */
    public void setAxisLabelsInside(boolean inside) {
        mAxisLabelsInside = inside;
    }

    /** SPACE puts categories in the middle of equal slots, TICKMARKS on evenly spread ticks. */
    public void setBarCenterStyle(XEnum.BarCenterStyle style) {
        mBarCenterStyle = style;
    }

    /**
     * Draws only the grid, the axis lines and their labels, so no bars or lines from BarChart or
     * LineChart series appear, unlike XCL-Charts, which renders the series as well.
     */
    public void draw(Canvas canvas) {
        float left = mPaddingLeft, top = mPaddingTop, right = mWidth - mPaddingRight, bottom = mHeight - mPaddingBottom;
        if (right <= left || bottom <= top) {
            return;
        }
        double min = mDataAxis.getAxisMin(), max = mDataAxis.getAxisMax(), step = mDataAxis.getAxisSteps();
        float axisX = mDataAxisLocation == XEnum.AxisLocation.RIGHT ? right : left;
        Paint label = mDataAxis.getTickLabelPaint();
        boolean labelsLeft = mAxisLabelsInside == (axisX == right);
        for (int i = 0; step > 0 && max > min && min + i * step <= max; i++) {
            double v = min + i * step;
            float y = (float) (bottom - (v - min) / (max - min) * (bottom - top));
            if (mPlotGrid.isShowHorizontalLines()) {
                // This stub uses a fixed light gray paint made anew for each line, unlike
                // XCL-Charts, whose PlotGrid gives the caller a paint for styling the horizontal
                // lines.
                Paint grid = new Paint();
                grid.setColor(Color.LTGRAY);
                canvas.drawLine(left, y, right, y, grid);
            }
            if (mDataAxis.isShow()) {
                String text = mDataAxis.getFormatterLabel(String.valueOf(v));
                float width = label.measureText(text), margin = (float) mDataAxis.getTickLabelMargin();
                canvas.drawText(text, labelsLeft ? axisX - margin - width : axisX + margin, y, label);
            }
        }
        if (mDataAxis.isShow()) {
            canvas.drawLine(axisX, top, axisX, bottom, mDataAxis.getAxisPaint());
        }
        if (mCategoryAxis.isShow()) {
            if (mAxisIntersectVisible) {
                canvas.drawLine(left, bottom, right, bottom, mCategoryAxis.getAxisPaint());
            }
            Paint categoryLabel = mCategoryAxis.getTickLabelPaint();
            int n = mCategories.size();
            for (int i = 0; i < n; i++) {
                float x = mBarCenterStyle == XEnum.BarCenterStyle.SPACE || n == 1
                        ? left + (i + 0.5f) * (right - left) / n : left + i * (right - left) / (n - 1);
                String text = mCategoryAxis.getFormatterLabel(mCategories.get(i));
                canvas.drawText(text, x - categoryLabel.measureText(text) / 2f, bottom + categoryLabel.getTextSize() + 4f, categoryLabel);
            }
        }
    }
}
