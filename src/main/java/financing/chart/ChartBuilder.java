package financing.chart;

import a7.f_2;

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

import e7.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.Logger;

import v6.a;

import w6.b;
import w6.i_2;
import w6.k_2;
import w6.l_2;
import w6.n_2;

import x6.c;
import x6.g_2;

public class ChartBuilder {

    public int defaultColor = Color.parseColor("#777777");


    /**
     * Each label becomes a point at x = its index; every label must parse as a float, so an empty
     * string throws here.
     */
    public final LineDataSet createLineDataSet(List<String> labels, int color, Context context, boolean hasY1) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            values.add(new Entry(i, Float.parseFloat(labels.get(i))));
        }

        LineDataSet set1 = new LineDataSet(values, "DataSet ");
        set1.u1(1.5f);
        set1.x1(0.0f);
        set1.z1(LineDataSet.Mode.CUBIC_BEZIER);
        set1.r1(true); // 折点圆圈
        set1.y1(false);
        set1.Z0(color);
        // setLineData passes true for the first series and false for the second, so the first
        // plots against the left axis and the second against the right.
        set1.Y0(hasY1 ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);
        set1.c1(false);
        set1.e1(1f);
        // Dash intervals alternate drawn and gap lengths: 10 on, 5 off, starting at phase 0.
        set1.d1(new DashPathEffect(new float[]{10, 5}, 0f));
        set1.f1(15f);
        set1.n1(Color.parseColor("#ADADAD"));


        set1.p1(false); // 禁用点击高亮显示
        set1.q1(true); //显示高亮
        set1.o1(10, 10, 0); // 高亮线
        set1.s1(100); //动画时间
        return set1;
    }

    public void setupBarChart(HorizontalRoundBarChart barChart, Context context, int[] colors, ArrayList<KVBean> list, boolean hasPercent, TextView tvNoData) {
        // Empty input shows the placeholder and stops; the steps below index entriesSort and would
        // fail on an empty list.
        if (list.isEmpty()) {
            barChart.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            return;
        }
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);//数值显示在线条上方，默认为上
        barChart.getDescription().g(false);//不显示图表描述

        barChart.setDrawBorders(false);//禁止绘制图表边框的线
        barChart.setPinchZoom(false);//禁止双指放大缩小（X轴Y轴同时放大缩小）
        barChart.setDrawGridBackground(false);
        int total = 0;
        // total covers the whole list, not only the seven bars kept below, so percentages are of
        // the full sum. Values must be integer strings here, or parseInt throws.
        if (hasPercent) {
            for (KVBean bean : list) {
                total += Integer.parseInt(bean.getValue());
            }
        }
        // Natural ordering, so KVBean must implement Comparable; the caller's list is reordered in
        // place.
        list.sort(null);
        ArrayList<KVBean> entriesSort = new ArrayList<KVBean>();
        // Only the first seven in sorted order are kept, then reversed so the first sorted entry
        // is drawn last.
        for (int i = 0; i < list.size(); i++) {
            if (i < 7) {
                entriesSort.add(list.get(i));
            }
        }

        Collections.reverse(entriesSort);

        XAxis xAxis = barChart.getXAxis();
        xAxis.V(XAxis.XAxisPosition.BOTTOM);
        //true绘制网格线
        xAxis.I(true);
        //false不绘制坐标轴
        xAxis.J(false);
        xAxis.h(defaultColor);//设置字体颜色
        //启用绘制标签
        xAxis.L(true);
        //x轴固定显示数据个数
        xAxis.O(entriesSort.size(), false);
        xAxis.F(Color.parseColor("#BBBBBB"));//设置网格线的颜色
        // Bars sit at x = 0..n-1; the modulo keeps any axis value in range, e.g. with 7 bars, 8
        // maps to index 1.
        xAxis.R((value, axis) -> entriesSort.get(((int) value % entriesSort.size())).getKey());

        //左边Y轴
        a leftAxis = barChart.getAxisLeft();
        leftAxis.I(true);//是否绘制网格线
        leftAxis.H(0);//设置坐标系原点
        leftAxis.J(false);
        leftAxis.I(false);
        leftAxis.K(false);//绘制图表顶部的那条线
        // After the reverse, the last entry is the first in sorted order; a value of 80 there
        // gives an axis top of 100.
        leftAxis.G(Float.parseFloat(entriesSort.get(entriesSort.size() - 1).getValue()) * 1.25f);//设置坐标的最大值 把这个值加大一些防止横向柱图超出

        //右边Y轴
        a rightAxis = barChart.getAxisRight();
        rightAxis.I(false);
        rightAxis.J(false);
        rightAxis.H(0);
        rightAxis.K(false);
        barChart.setFitBars(true); // 图表的起始点和结束点的x轴上会有一半的空,使它们平分一个bar
        barChart.g(1500);
        barChart.getLegend().g(false);
        barChart.setTouchEnabled(false);//不可点击
        setBarData(barChart, entriesSort, context, colors[0], colors[1], hasPercent, total);
    }

    public final void setBarData(HorizontalRoundBarChart chart, ArrayList<KVBean> entriesSort, Context context, int color0, int color1, boolean hasPercent, int total) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < entriesSort.size(); i++) {
            // The bar index matches the x that the axis formatter maps back to a key.
            entries.add(new BarEntry(i, Float.parseFloat(entriesSort.get(i).getValue())));
        }
        b mBarDataSet = new b(entries, "");
        mBarDataSet.b1(false);
        List<a7.a> dataSets = new ArrayList<>();
        dataSets.add(mBarDataSet);
        w6.a mBarData = new w6.a(dataSets);
        mBarData.w(10f);
        mBarData.y(9f);
        List<Fill> fillList = new ArrayList<>();
        fillList.add(new Fill(color0, color1));
        mBarDataSet.r1(fillList);
        mBarDataSet.H(10F);
        mBarDataSet.c1(true);
        mBarDataSet.v0(defaultColor);
        mBarDataSet.g1(false);
        mBarDataSet.Y0(YAxis.AxisDependency.LEFT);
        mBarDataSet.F(new c(4) {
            @Override
            public String b(float value, Entry entry, int index, j_2 viewPortHandler) {
                // The fraction is dropped: 12.7 shows as "12", with the percent of total appended
                // when hasPercent is set.
                if (hasPercent) {
                    return ((int) value) + "(" + SpanHelper.percent(String.valueOf(value), String.valueOf(total)) + "%)";
                }
                return String.valueOf((int) value);
            }
        });
        // Scales with the bar count: seven bars give 0.49.
        mBarData.y(entriesSort.size() * 0.07f);
        mBarData.a(mBarDataSet);
        mBarData.v(R.color.black);
        chart.setData(mBarData);
    }


    public final void setLineData(LineCircleChart mLineCircleChart, List<String> labels1, List<String> labels2, int color1, int color2, int colorMark1, int colorMark2, Context context) {
        ArrayList<f_2> dataSets = new ArrayList<>();
        l_2 set1 = createLineDataSet(labels1, color1, context, true);
        set1.t1(h0.b.d(context, colorMark1));
        l_2 set2 = createLineDataSet(labels2, color2, context, false);
        set2.t1(h0.b.d(context, colorMark2));
        dataSets.add(set1);
        dataSets.add(set2);
        k_2 data = new k_2(dataSets);
        data.w(9F);
        //设置数据
        mLineCircleChart.setData(data);
    }

    public final void setPieData(ArrayList<KVBean> list, int[] colors, PieChart mChart, Context context) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Only the value is used; keys do not become slice labels here.
            entries.add(new PieEntry(Float.parseFloat(list.get(i).getValue())));
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.b1(false);
        dataSet.p1(1f);
        dataSet.o1(5f);
        ArrayList<Integer> colorList = new ArrayList<>();
        for (int i : colors) {
            colorList.add(i);
        }
        dataSet.a1(colorList);
        i_2 data = new n_2(dataSet);
        data.u(new g_2(2));
        data.w(11f);
        data.v(-1);
        mChart.setData(data);
    }

    public void setupLineChart(LineCircleChart mLineCircleChart, Context context, List<String> labels1, int color1, List<String> labels2, int color2, int colorMark1, int colorMark2, List<String> axisLabels, boolean twoAxis) {
        v6.b description = mLineCircleChart.getDescription();
        description.g(false);//右下角是否显示文字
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

        mXAxis.I(true);
        mXAxis.F(Color.parseColor("#EFEFEF"));
        mXAxis.J(false);
        mXAxis.V(XAxis.XAxisPosition.BOTTOM);
        // One fewer label than axisLabels; with a single label this is 0.
        mXAxis.O(axisLabels.size() - 1, false);
        // The modulo keeps the index in range; axisLabels must not be empty or this divides by
        // zero.
        com.dalmeto.ztd.R((value, axis) -> axisLabels.get(((int) value % axisLabels.size())));

        YAxis mYAxisLeft = mLineCircleChart.getAxisLeft();

        mYAxisLeft.h(h0.b.b(context, R.color.font_777));
        mYAxisLeft.J(true);
        mYAxisLeft.L(true);
        mYAxisLeft.I(false);
        mYAxisLeft.O(6, false);
        mYAxisLeft.M(Color.parseColor("#EFEFEF"));
        com.dalmeto.ztd.R((value, axis) -> {
            if (twoAxis && (!labels1.isEmpty() || !labels2.isEmpty())) {
                // Whole ten-thousands, truncated: 25000 shows "2万", 9999 shows "9999". Applies
                // only with twoAxis and at least one non-empty series.
                int wan = (int) (value / (float) 10000);
                return wan > 0 ? wan + "万" : String.valueOf((int) value);
            } else {
                return String.valueOf((int) value);
            }
        });

        YAxis mYAxisRight = mLineCircleChart.getAxisRight();
        mYAxisRight.h(h0.b.b(context, R.color.font_777)); //字体颜色
        mYAxisRight.J(false); // 不绘制坐标轴
        mYAxisRight.I(false);
        mYAxisRight.i0(false);
        mYAxisRight.L(false);

        // 隐藏底部图例
        mLineCircleChart.getLegend().g(false);
        mLineCircleChart.f(0, 1500);
        mLineCircleChart.setScaleEnabled(false);
        // 设置点击监听器
        mLineCircleChart.setOnChartValueSelectedListener(new b7.c() {
            @Override
            public void a(Entry entry, y6.d_2 highlight) {
                mLineCircleChart.setDrawMarkers(true);
                c7.k_2.y((int) entry.f());
                k_2 lineData = (k_2) mLineCircleChart.getData();
                for (f_2 dataSet : lineData.h()) {
                    LineDataSet lineDataSet = (LineDataSet) dataSet;
                    // Every data set is changed, not only the one touched, and each must be a
                    // LineDataSet.
                    lineDataSet.y1(true);
                    lineDataSet.x1(4f);
                    lineDataSet.w1(lineDataSet.F0());
                }
                Logger.d(highlight.e() + "~" + highlight.f());
                mLineCircleChart.invalidate();
            }

            @Override
            public void b() {
                c7.k_2.y();
                mLineCircleChart.invalidate();
            }
        });
        // An empty series gets a fixed 0 to 100 range so the axis still has labels.
        if (labels1.isEmpty()) {
            mYAxisLeft.G(100f);
            mYAxisLeft.H(0);
        }
        if (labels2.isEmpty()) {
            mYAxisRight.G(100f);
            mYAxisRight.H(0);
        }
        //如果y轴只有一个值 字体就显示不全
        if (!labels1.isEmpty()) {
            // Empty and null entries become "0" in the caller's list, before parsing below and in
            // createLineDataSet.
            for (int i = 0; i < labels1.size(); i++) {
                if (TextUtils.isEmpty(labels1.get(i))) {
                    labels1.set(i, "0");
                }
            }
            int count = 0;
            for (String x : labels1) {
                // Truncation counts values like "0.6" as zero; if all are zero the left axis is
                // fixed at 0 to 100. Only the first series gets this check.
                int xx = (int) Float.parseFloat(x);
                if (xx == 0) {
                    count += 1;
                }
            }
            if (count == labels1.size()) {
                mYAxisLeft.G(100f);
                mYAxisLeft.H(0);
            }
        }

        if (!labels2.isEmpty()) {
            for (int i = 0; i < labels2.size(); i++) {
                if (TextUtils.isEmpty(labels2.get(i))) {
                    labels2.set(i, "0");
                }
            }
        }

        // Data is set last, after the axis ranges above are chosen.
        setLineData(mLineCircleChart, labels1, labels2, color1, color2, colorMark1, colorMark2, context);

    }

    public void setupPieChart(PieChart mChart, Context context, ArrayList<KVBean> list, int[] colors, TextView tvNoData, LinearLayout llChart) {
        if (list.isEmpty()) {
            llChart.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            return;
        }
        // Slices show percentages of the sum, not raw values.
        mChart.setUsePercentValues(true);
        mChart.getDescription().g(false);
        mChart.setDrawHoleEnabled(true);//是否显示中间的空洞
        mChart.setHoleColor(Color.WHITE);//空洞的颜色
        mChart.setTransparentCircleColor(Color.WHITE);//半透明空洞的颜色
        mChart.setTransparentCircleAlpha(110);//半透明空洞的范围 不设置的透明度的跟空洞颜色相同
        mChart.setHoleRadius(40f);//空洞半径占比 半径占饼状图多大的范围的显示
        mChart.setTransparentCircleRadius(40f);//空洞半径占比 半径占饼状图多大的范围的显示
        mChart.setDrawCenterText(true);//绘制中间文字
        mChart.setRotationEnabled(true);//设置可以手动旋转
        mChart.setHighlightPerTapEnabled(true);//设置可以点击高亮
        mChart.h(1400, t6.b.b_3);
        mChart.getLegend().g(false);//设置显示类型，show()和hide()已经过时，改用setEnable(true或false)
        mChart.setEntryLabelColor(Color.WHITE);//设置SlicePiece和ValueText的颜色。
        mChart.setEntryLabelTextSize(12f);//设置SlicePiece和ValueText的文本大小。

        setPieData(list, colors, mChart, context);
    }
}
