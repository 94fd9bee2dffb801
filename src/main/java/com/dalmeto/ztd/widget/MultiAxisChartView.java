/*
 * Draws a bar chart and a line chart from xclcharts onto one canvas, sizing both to the whole view
 * so the line plot sits over the bars. The line chart has its own right-hand percent axis and a
 * hidden category axis. A ZjxmBean supplies the axis ranges and the unit. The series and category
 * lists are held in fields and handed to the charts as data sources.
 */
package com.dalmeto.ztd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import org.xclcharts.renderer.axis.CategoryAxis;
import org.xclcharts.renderer.axis.DataAxis;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.ZjxmBean;

import org.xclcharts.chart.BarChart;
import org.xclcharts.chart.BarData;
import org.xclcharts.chart.LineChart;
import org.xclcharts.chart.LineData;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.renderer.XEnum;

import app.text.DensityUtils;

public class MultiAxisChartView extends DataChart {
    public BarChart barChart = new BarChart();        //柱状图
    public LineChart lineChart = new LineChart();//折线图

    public List<BarData> barSeries = new LinkedList<BarData>(); //柱状系列
    public List<String> barCategories = new LinkedList<String>(); //柱状分类项目

    public LinkedList<LineData> lineSeries = new LinkedList<LineData>(); //折线系列
    public List<String> lineCategories = new LinkedList<String>(); //折线分类项目


    public MultiAxisChartView(Context context) {
        super(context);
        initCharts();
    }

    public MultiAxisChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCharts();
    }

    public MultiAxisChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCharts();
    }

    public final void prepareLineData() {
    }

    public final void prepareBarData() {
    }

    /**
     * Every constructor calls this with a null bean. Both init methods then hit a bean getter, and
     * their catch swallows the NullPointerException. Only the settings before that point are
     * applied: padding, styles, categories and data sources.
     */
    public final void initCharts() {
        prepareBarData();
        prepareLineData();

        initBarChart(null);
        initLineChart(null);
    }

    /**
     * The legend steps run only if configureLineAxis returns normally, which needs a non-null
     * bean.
     */
    public final void initLineChart(final ZjxmBean bean) {
        try {
            int[] ltrb = getBarLnDefaultSpadding();
            //左、上、右、下 的padding值
            lineChart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);

            configureLineAxis(bean);

            lineChart.getPlotLegend().show();

            lineChart.getPlotLegend().setVerticalAlign(XEnum.VerticalAlign.TOP);
            lineChart.getPlotLegend().setHorizontalAlign(XEnum.HorizontalAlign.RIGHT);
            lineChart.getPlotLegend().hideBox();
        } catch (Exception ignored) {
        }
    }

    /**
     * Everything up to setDataSource works without a bean. The axis range, unit suffix, grid,
     * legend alignment and bar centering need a non-null bean.
     */
    public final void initBarChart(final ZjxmBean bean) {
        try {
            int[] ltrb = getBarLnDefaultSpadding();
            //左、上、右、下 的padding值
            barChart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);

            barChart.setChartDirection(XEnum.Direction.VERTICAL);
            barChart.getBar().setBarStyle(XEnum.BarStyle.OUTLINE);
            barChart.getDataAxis().getAxisPaint().setColor(getResources().getColor(R.color.bg_blue));
            barChart.getDataAxis().getTickMarksPaint().setColor(getResources().getColor(R.color.bg_blue));

            //分类轴
            CategoryAxis axisBar = barChart.getCategoryAxis();
            axisBar.getTickLabelPaint().setTextAlign(Paint.Align.CENTER);
            axisBar.setTickLabelMargin(4.0);
            axisBar.getAxisPaint().setTextSize(DensityUtils.dipToPx(getContext(), 14));
            axisBar.getAxisPaint().setColor(getResources().getColor(R.color.bg_blue));
            axisBar.getTickMarksPaint().setColor(getResources().getColor(R.color.bg_blue));
            //设置标签
            barChart.setCategories(barCategories);

            //设置标签显示格式
            axisBar.setLabelFormatter(new IFormatterTextCallBack() {

                @Override
                public String textFormatter(String key) {
                    return key;
                }
            });
            barChart.getPlotLegend().getLegendPaint().setTextSize(DensityUtils.dipToPx(getContext(), 9));
            barChart.getBar().setItemLabelVisible(true);
            barChart.getBar().getItemLabelPaint().setTextSize(DensityUtils.dipToPx(getContext(), 8));
            barChart.setDataSource(barSeries);

            // round the maximum up to a multiple of 12 so the six axis steps stay whole
            int max = bean.getMax();
            while (max % 12 != 0) max++;
            // Example: a getMax of 50 rounds up to 60, so the axis max is 60*7/6 = 70 with a step
            // of 10. This leaves one step of headroom, and both divisions are exact because max is
            // a multiple of 12.
            barChart.getDataAxis().setAxisMax(max * 7 / 6);
            barChart.getDataAxis().setAxisSteps(max / 6);
            barChart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack() {

                @Override
                public String textFormatter(String s) {
                    // The label arrives as text, is parsed and rounded to a whole number, then
                    // gets the bean's unit appended. For example, "35.0" becomes "35" followed by
                    // the unit.
                    Double tmp = Double.parseDouble(s);
                    DecimalFormat df = new DecimalFormat("#0");
                    return df.format(tmp) + bean.getUnit();
                }
            });

            barChart.setItemLabelFormatter(new IFormatterDoubleCallBack() {
                @Override
                public String doubleFormatter(Double value) {
                    // Whole values print with no decimals and others with two. For example, 4.0
                    // gives "4" and 3.456 gives "3.46".
                    DecimalFormat df = value.intValue() == value ? new DecimalFormat("#0") : new DecimalFormat("#0.00");
                    return df.format(value).toString();
                }
            });

            barChart.getPlotGrid().showHorizontalLines();

            barChart.getPlotLegend().setHorizontalAlign(XEnum.HorizontalAlign.CENTER);
            barChart.getPlotLegend().setVerticalAlign(XEnum.VerticalAlign.TOP);
            barChart.setBarCenterStyle(XEnum.BarCenterStyle.SPACE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Padding values in dp, converted to pixels and shared by both charts so that their plot areas
     * match.
     */
    @Override
    public int[] getBarLnDefaultSpadding() {
        return new int[]{DensityUtil.dipToPx(getContext(), 30), DensityUtil.dipToPx(getContext(), 60), DensityUtil.dipToPx(getContext(), 30), DensityUtil.dipToPx(getContext(), 50)};
    }

    /**
     * Needs a non-null bean. getLineMax is called only after the categories, data source, axis
     * side and text size have been set.
     */
    public final void configureLineAxis(final ZjxmBean bean) {
        lineChart.setCategories(lineCategories);

        lineChart.getCategoryAxis().hide();

        lineChart.setDataSource(lineSeries);
        lineChart.setDataAxisLocation(XEnum.AxisLocation.RIGHT);

        DataAxis axisChartsRight = lineChart.getDataAxis();
        axisChartsRight.getAxisPaint().setTextSize(DensityUtils.dipToPx(getContext(), 10));
        // round the range outwards to whole multiples of 150 and 25
        int max = bean.getLineMax();
        while (max % 150 != 0) max++;
        int min = bean.getLineMin();
        while (Math.abs(min) % 25 != 0) min--;
        // Example: a line max of 130 and min of -10 become 150 and -25, and the step is 150/6 =
        // 25, so min and step are both multiples of 25. A positive min such as 30 is lowered to
        // 25, and 10 is lowered to 0.
        axisChartsRight.setAxisMax(max);
        axisChartsRight.setAxisMin(min);
        axisChartsRight.setAxisSteps(max / 6);
        axisChartsRight.getAxisPaint().setColor(getResources().getColor(R.color.bg_blue));
        axisChartsRight.getTickMarksPaint().setColor(getResources().getColor(R.color.bg_blue));
        lineChart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack() {

            @Override
            public String textFormatter(String s) {
                // Labels are rounded to whole numbers with DecimalFormat's default half-even
                // rounding and get a percent sign. For example, "12.5" becomes "12%".
                Double tmp = Double.parseDouble(s);
                DecimalFormat df = new DecimalFormat("#0");
                return df.format(tmp).toString() + "%";
            }
        });
        lineChart.setAxisIntersectVisible(false);
        lineChart.getDataAxis().setHorizontalTickAlign(Paint.Align.RIGHT);
        lineChart.getDataAxis().getTickLabelPaint().setTextAlign(Paint.Align.LEFT);
        lineChart.setAxisLabelsInside(true);
        lineChart.setBarCenterStyle(XEnum.BarCenterStyle.SPACE);
    }

    /**
     * The bar chart is drawn first so the line chart paints over it. Any drawing error is
     * swallowed, and whatever was drawn before it remains.
     */
    @Override
    public void render(Canvas canvas) {
        try {
            barChart.draw(canvas);
            lineChart.draw(canvas);
        } catch (Exception ignored) {
        }
    }

    /**
     * Giving both charts the full view size, together with the shared padding, makes their plot
     * areas coincide.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barChart.setChartSize(w, h);
        lineChart.setChartSize(w, h);
    }

}
