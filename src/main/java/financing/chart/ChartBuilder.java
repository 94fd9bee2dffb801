/*
 * Configures charts and feeds them values parsed from strings: a horizontal bar chart of at most
 * seven key/value pairs, a two-series line chart with one series per Y axis, and a pie chart. Each
 * setup method styles the chart and its axes, then calls the matching data method as its last step
 * to build the data sets and hand them to the chart. The bar and pie setups show a no-data text
 * view instead when their list is empty. Non-numeric values make the parse calls throw
 * NumberFormatException.
 */
package financing.chart;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.SpanHelper;

import com.dalmeto.ztd.R;
import com.dalmeto.ztd.bean.KVBean;
import com.dalmeto.ztd.ui.activity.financing.dataSet.ZtdLineMarkerView;
import com.github.mikephil.charting.charts.HorizontalRoundBarChart;
import com.github.mikephil.charting.charts.LineCircleChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Fill;

import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import log.Logger;

import com.github.mikephil.charting.components.Description;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.data.PieData;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

public class ChartBuilder {

    /**
     * Grey used for the bar chart's x-axis labels and value text; as a public mutable field it
     * must be changed before setupBarChart runs to take effect.
     */
    public int defaultColor = Color.parseColor("#777777");


    /**
     * Turns numeric strings into one curved line series whose x is the list index, e.g. ["5","8"]
     * gives points (0,5) and (1,8). hasY1 picks the left Y axis when true, else the right. Empty
     * text makes Float.parseFloat throw, which is why setupLineChart replaces blanks with "0"
     * first.
     */
    public final LineDataSet createLineDataSet(List<String> labels, int color, Context context, boolean hasY1) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            values.add(new Entry(i, Float.parseFloat(labels.get(i))));
        }

        LineDataSet set1 = new LineDataSet(values, "DataSet ");
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(0.0f);
        // Curved line with a fill under it and no point circles; circles are turned on later only
        // by the tap listener in setupLineChart.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawFilled(true); // 折点圆圈
        set1.setDrawCircles(false);
        set1.setColor(color);
        set1.setAxisDependency(hasY1 ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);
        set1.setDrawValues(false);
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
        set1.setFormSize(15f);
        set1.setHighLightColor(Color.parseColor("#ADADAD"));


        set1.setDrawHorizontalHighlightIndicator(false); // 禁用点击高亮显示
        set1.setDrawVerticalHighlightIndicator(true); //显示高亮
        set1.enableDashedHighlightLine(10, 10, 0); // 高亮线
        set1.setFillAlpha(100); //动画时间
        return set1;
    }

    /**
     * Empty list: hide the chart, show the no-data text and stop, so the code below can assume at
     * least one entry.
     */
    public void setupBarChart(HorizontalRoundBarChart barChart, Context context, int[] colors, ArrayList<KVBean> list, boolean hasPercent, TextView tvNoData) {
        if (list.isEmpty()) {
            barChart.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            return;
        }
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);//数值显示在线条上方，默认为上
        barChart.getDescription().setEnabled(false);//不显示图表描述

        barChart.setDrawBorders(false);//禁止绘制图表边框的线
        barChart.setPinchZoom(false);//禁止双指放大缩小（X轴Y轴同时放大缩小）
        barChart.setDrawGridBackground(false);
        // total is summed over the whole list before it is cut to seven entries, so percentages
        // are shares of all values, not just of the bars shown. Values must be whole numbers here
        // because Integer.parseInt is used; e.g. 10, 30 and 60 give total 100.
        int total = 0;
        if (hasPercent) {
            for (KVBean bean : list) {
                total += Integer.parseInt(bean.getValue());
            }
        }
        // A null comparator sorts by KVBean's natural ordering and reorders the caller's list in
        // place; only the first seven items after sorting are kept.
        list.sort(null);
        ArrayList<KVBean> entriesSort = new ArrayList<KVBean>();
        for (int i = 0; i < list.size(); i++) {
            if (i < 7) {
                entriesSort.add(list.get(i));
            }
        }

        Collections.reverse(entriesSort);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //true绘制网格线
        xAxis.setDrawAxisLine(true);
        //false不绘制坐标轴
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(defaultColor);//设置字体颜色
        //启用绘制标签
        xAxis.setDrawLabels(true);
        //x轴固定显示数据个数
        xAxis.setLabelCount(entriesSort.size(), false);
        xAxis.setAxisLineColor(Color.parseColor("#BBBBBB"));//设置网格线的颜色
        // Labels map an x value back to its key by index; the modulo wraps out-of-range values,
        // e.g. with 5 entries x=6 shows the key at index 1.
        xAxis.setValueFormatter((value, axis) -> entriesSort.get(((int) value % entriesSort.size())).getKey());

        //左边Y轴
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);//是否绘制网格线
        leftAxis.setAxisMinimum(0);//设置坐标系原点
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLinesBehindData(false);//绘制图表顶部的那条线
        // After the reverse, the last index holds the first item in sorted order; its value times
        // 1.25 becomes the maximum, so a value of 80 gives an axis maximum of 100.
        leftAxis.setAxisMaximum(Float.parseFloat(entriesSort.get(entriesSort.size() - 1).getValue()) * 1.25f);//设置坐标的最大值 把这个值加大一些防止横向柱图超出

        //右边Y轴
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawGridLinesBehindData(false);
        barChart.setFitBars(true); // 图表的起始点和结束点的x轴上会有一半的空,使它们平分一个bar
        barChart.animateY(1500);
        barChart.getLegend().setEnabled(false);
        barChart.setTouchEnabled(false);//不可点击
        // Data is set last, after all chart and axis options, with the first two colors as the bar
        // fill, so colors needs at least two entries.
        setBarData(barChart, entriesSort, context, colors[0], colors[1], hasPercent, total);
    }

    public final void setBarData(HorizontalRoundBarChart chart, ArrayList<KVBean> entriesSort, Context context, int color0, int color1, boolean hasPercent, int total) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < entriesSort.size(); i++) {
            entries.add(new BarEntry(i, Float.parseFloat(entriesSort.get(i).getValue())));
        }
        BarDataSet mBarDataSet = new BarDataSet(entries, "");
        mBarDataSet.setDrawIcons(false);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(mBarDataSet);
        BarData mBarData = new BarData(dataSets);
        mBarData.setValueTextSize(10f);
        mBarData.setBarWidth(9f);
        List<Fill> fillList = new ArrayList<>();
        fillList.add(new Fill(color0, color1));
        mBarDataSet.setFills(fillList);
        mBarDataSet.setValueTextSize(10F);
        mBarDataSet.setDrawValues(true);
        mBarDataSet.setValueTextColor(defaultColor);
        mBarDataSet.setHighlightEnabled(false);
        mBarDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mBarDataSet.setValueFormatter(new DefaultValueFormatter(4) {
            @Override
            public String getFormattedValue(float value, Entry entry, int index, ViewPortHandler viewPortHandler) {
                // With hasPercent a label reads as the truncated value followed by the share from
                // SpanHelper.percent in brackets, e.g. 30(<share>%); otherwise only the truncated
                // value is shown.
                if (hasPercent) {
                    return ((int) value) + "(" + SpanHelper.percent(String.valueOf(value), String.valueOf(total)) + "%)";
                }
                return String.valueOf((int) value);
            }
        });
        // Bar width grows with the number of bars at 0.07 x units each: seven bars give 0.49,
        // three give 0.21.
        mBarData.setBarWidth(entriesSort.size() * 0.07f);
        mBarData.setValueTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.black));
        chart.setData(mBarData);
    }


    /**
     * Series one follows the left Y axis and series two the right, each filled with the drawable
     * resource passed as colorMark1 or colorMark2.
     */
    public final void setLineData(LineCircleChart mLineCircleChart, List<String> labels1, List<String> labels2, int color1, int color2, int colorMark1, int colorMark2, Context context) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        LineDataSet set1 = createLineDataSet(labels1, color1, context, true);
        set1.setFillDrawable(androidx.core.content.ContextCompat.getDrawable(context, colorMark1));
        LineDataSet set2 = createLineDataSet(labels2, color2, context, false);
        set2.setFillDrawable(androidx.core.content.ContextCompat.getDrawable(context, colorMark2));
        dataSets.add(set1);
        dataSets.add(set2);
        LineData data = new LineData(dataSets);
        data.setValueTextSize(9F);
        //设置数据
        mLineCircleChart.setData(data);
    }

    /**
     * One slice per entry; only the value is parsed and the key is not used. Slices take colors
     * from the array in order, and the library repeats the colors when there are more slices than
     * colors.
     */
    public final void setPieData(ArrayList<KVBean> list, int[] colors, PieChart mChart, Context context) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new PieEntry(Float.parseFloat(list.get(i).getValue())));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colorList = new ArrayList<>();
        for (int i : colors) {
            colorList.add(i);
        }
        dataSet.setColors(colorList);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new DefaultValueFormatter(2));
        data.setValueTextSize(11f);
        data.setValueTextColor(-1);
        mChart.setData(data);
    }

    /**
     * Styles the line chart, its marker and both Y axes, installs the tap listener, fixes axis
     * ranges for empty or all-zero series, then sets the data. labels1 and labels2 are edited in
     * place, with blanks becoming "0", so they must be mutable lists and the caller sees the
     * change.
     */
    public void setupLineChart(LineCircleChart mLineCircleChart, Context context, List<String> labels1, int color1, List<String> labels2, int color2, int colorMark1, int colorMark2, List<String> axisLabels, boolean twoAxis) {
        Description description = mLineCircleChart.getDescription();
        description.setEnabled(false);//右下角是否显示文字
        mLineCircleChart.setDragEnabled(false);//是否在图表中显示拖移和缩放，要添加依赖，默认为true。
        mLineCircleChart.setScaleEnabled(false);
        mLineCircleChart.setDrawBorders(false);//禁止绘制图表边框的线
        mLineCircleChart.setPinchZoom(false);//禁止双指放大缩小（X轴Y轴同时放大缩小）
        mLineCircleChart.setDrawGridBackground(false);
        mLineCircleChart.setDragEnabled(false); //禁用拖拽
        mLineCircleChart.setScaleEnabled(false); //禁用缩放
        mLineCircleChart.setPinchZoom(false); // 同时放大X、Y轴
        //自定义 MarkerView
        MarkerView mv = new ZtdLineMarkerView(context, R.layout.ztd_mark_view, mLineCircleChart, axisLabels, twoAxis);
        mv.setChartView(mLineCircleChart);
        mLineCircleChart.setMarker(mv);

        XAxis mXAxis = mLineCircleChart.getXAxis();

        mXAxis.setDrawAxisLine(true);
        mXAxis.setAxisLineColor(Color.parseColor("#EFEFEF"));
        mXAxis.setDrawGridLines(false);
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The formatter below maps each x index to axisLabels, wrapping by modulo, so entry i is
        // labelled axisLabels[i] when both lists have the same length.
        mXAxis.setLabelCount(axisLabels.size() - 1, false);
        mXAxis.setValueFormatter((value, axis) -> axisLabels.get(((int) value % axisLabels.size())));

        YAxis mYAxisLeft = mLineCircleChart.getAxisLeft();

        mYAxisLeft.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.font_777));
        mYAxisLeft.setDrawGridLines(true);
        mYAxisLeft.setDrawLabels(true);
        mYAxisLeft.setDrawAxisLine(false);
        mYAxisLeft.setLabelCount(6, false);
        mYAxisLeft.setGridColor(Color.parseColor("#EFEFEF"));
        // With two axes and any data, values of 10,000 or more are shown in whole units of 10,000
        // with the 万 suffix: 25000 shows as 2万 and 9999 as 9999. Otherwise the integer part is
        // shown.
        mYAxisLeft.setValueFormatter((value, axis) -> {
            if (twoAxis && (!labels1.isEmpty() || !labels2.isEmpty())) {
                int wan = (int) (value / (float) 10000);
                return wan > 0 ? wan + "万" : String.valueOf((int) value);
            } else {
                return String.valueOf((int) value);
            }
        });

        YAxis mYAxisRight = mLineCircleChart.getAxisRight();
        mYAxisRight.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.font_777)); //字体颜色
        mYAxisRight.setDrawGridLines(false); // 不绘制坐标轴
        mYAxisRight.setDrawAxisLine(false);
        mYAxisRight.setDrawZeroLine(false);
        mYAxisRight.setDrawLabels(false);

        // 隐藏底部图例
        mLineCircleChart.getLegend().setEnabled(false);
        mLineCircleChart.animateXY(0, 1500);
        mLineCircleChart.setScaleEnabled(false);
        // 设置点击监听器
        mLineCircleChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                mLineCircleChart.setDrawMarkers(true);
                com.github.mikephil.charting.renderer.LineCircleChartRenderer.setSelectedIndex((int) entry.getX());
                LineData lineData = (LineData) mLineCircleChart.getData();
                for (ILineDataSet dataSet : lineData.getDataSets()) {
                    LineDataSet lineDataSet = (LineDataSet) dataSet;
                    lineDataSet.setDrawCircles(true);
                    lineDataSet.setCircleRadius(4f);
                    lineDataSet.setCircleColor(lineDataSet.getColor());
                }
                Logger.d(highlight.getDrawX() + "~" + highlight.getDrawY());
                mLineCircleChart.invalidate();
            }

            @Override
            public void onNothingSelected() {
                // Only the renderer's selected index is cleared; the circles turned on in
                // onValueSelected stay enabled.
                com.github.mikephil.charting.renderer.LineCircleChartRenderer.clearSelectedIndex();
                mLineCircleChart.invalidate();
            }
        });
        // An empty series gets a fixed 0–100 range on its axis.
        if (labels1.isEmpty()) {
            mYAxisLeft.setAxisMaximum(100f);
            mYAxisLeft.setAxisMinimum(0);
        }
        if (labels2.isEmpty()) {
            mYAxisRight.setAxisMaximum(100f);
            mYAxisRight.setAxisMinimum(0);
        }
        //如果y轴只有一个值 字体就显示不全
        if (!labels1.isEmpty()) {
            // Blank or null strings become "0" before the counting loop below and before
            // createLineDataSet parses them, since Float.parseFloat rejects them.
            for (int i = 0; i < labels1.size(); i++) {
                if (TextUtils.isEmpty(labels1.get(i))) {
                    labels1.set(i, "0");
                }
            }
            // Counts values whose integer part is zero; if all of them are, e.g. "0", "0.4", "0",
            // the left axis is pinned to 0–100 like an empty series.
            int count = 0;
            for (String x : labels1) {
                int xx = (int) Float.parseFloat(x);
                if (xx == 0) {
                    count += 1;
                }
            }
            if (count == labels1.size()) {
                mYAxisLeft.setAxisMaximum(100f);
                mYAxisLeft.setAxisMinimum(0);
            }
        }

        if (!labels2.isEmpty()) {
            for (int i = 0; i < labels2.size(); i++) {
                if (TextUtils.isEmpty(labels2.get(i))) {
                    labels2.set(i, "0");
                }
            }
        }

        setLineData(mLineCircleChart, labels1, labels2, color1, color2, colorMark1, colorMark2, context);

    }

    /**
     * Empty list: hide the whole chart container, not just the chart, and show the no-data text.
     */
    public void setupPieChart(PieChart mChart, Context context, ArrayList<KVBean> list, int[] colors, TextView tvNoData, LinearLayout llChart) {
        if (list.isEmpty()) {
            llChart.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            return;
        }
        // Percent mode makes slices show each value's share of the sum instead of the raw value;
        // e.g. 30 and 90 show as 25.00 and 75.00 with the two-decimal formatter from setPieData.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawHoleEnabled(true);//是否显示中间的空洞
        mChart.setHoleColor(Color.WHITE);//空洞的颜色
        mChart.setTransparentCircleColor(Color.WHITE);//半透明空洞的颜色
        mChart.setTransparentCircleAlpha(110);//半透明空洞的范围 不设置的透明度的跟空洞颜色相同
        mChart.setHoleRadius(40f);//空洞半径占比 半径占饼状图多大的范围的显示
        mChart.setTransparentCircleRadius(40f);//空洞半径占比 半径占饼状图多大的范围的显示
        mChart.setDrawCenterText(true);//绘制中间文字
        mChart.setRotationEnabled(true);//设置可以手动旋转
        mChart.setHighlightPerTapEnabled(true);//设置可以点击高亮
        mChart.animateY(1400, com.github.mikephil.charting.animation.Easing.EaseInOutQuad);
        mChart.getLegend().setEnabled(false);//设置显示类型，show()和hide()已经过时，改用setEnable(true或false)
        mChart.setEntryLabelColor(Color.WHITE);//设置SlicePiece和ValueText的颜色。
        mChart.setEntryLabelTextSize(12f);//设置SlicePiece和ValueText的文本大小。

        setPieData(list, colors, mChart, context);
    }
}
