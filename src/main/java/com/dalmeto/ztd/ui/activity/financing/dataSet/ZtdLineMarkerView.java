package com.dalmeto.ztd.ui.activity.financing.dataSet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import app.text.SpanHelper;
import app.text.SpannedTextFactory;

import com.dalmeto.ztd.R;
import com.github.mikephil.charting.charts.LineCircleChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import e7.e_2;
import e7.i_2;

import java.util.List;

import w6.f_2;

import y6.d_2;

@SuppressLint("ViewConstructor")
public class ZtdLineMarkerView extends MarkerView {

    public final TextView contentView = findViewById(R.ViewIds.tvContent);
    public final TextView titleView = findViewById(R.ViewIds.tvTitle);

    public LineCircleChart chart;

    public List<String> labels;

    public boolean showAmount;

    /**
     * Stored in a() and read by getOffset(). a() must run before getOffset(), or this is null.
     */
    public d_2 highlight;

    public int selectedIndex;

    public ZtdLineMarkerView(Context context, int layoutResource, LineCircleChart chart, List<String> labels, boolean showAmount) {
        super(context, layoutResource);

        this.chart = chart;
        this.labels = labels;
        this.showAmount = showAmount;
    }

    @Override
    public void a(Entry e, d_2 highlight) {
        contentView.setText(i_2.h(e.c(), 0, true));

        w6.i_2 data = chart.getLineData();
        LineDataSet amountSet = (LineDataSet) data.f(0);
        LineDataSet increaseSet = (LineDataSet) data.f(1);

        // 根据选中线,找出对应的显示X值
        int line = highlight.d();
        // Line 0 uses the first data set for the lookup. Any other value uses the second data set.
        if (line == 0)
            selectedIndex = amountSet.J(e);
        else
            selectedIndex = increaseSet.J(e);

        // The same selectedIndex is read from both data sets, so they must have entries at
        // matching positions.
        f_2 amount = amountSet.L0(selectedIndex);
        f_2 increase = increaseSet.L0(selectedIndex);

        Log.i("x,y轴", "/" + selectedIndex + "/" + line);
        Log.i("e~~", "/" + highlight.e() + "/" + highlight.f());

        this.highlight = highlight;

        // 显示对应标题
        titleView.setText(labels.get(selectedIndex) + "年");

        if (showAmount) {
            // 显示对应内容
            SpannedTextFactory.Builder builder = SpannedTextFactory.create("");
            builder.setText(" ");
            builder.setImageResId(R.drawable.cc3);
            builder.setText(" 融资金额");
            // Divides by 10000 to match the 万元 unit after it, e.g. 250000 shows as 25.
            builder.setText(SpanHelper.divide(String.valueOf(amount.c()), String.valueOf(10000)));
            builder.setForegroundColor(amountSet.F0());
            builder.setText("万元\n");
            builder.setText(" ");
            builder.setImageResId(R.drawable.cc4);
            builder.setText(" 增速");
            builder.setText(increase.c() + "");
            builder.setForegroundColor(increaseSet.F0());
            contentView.setText(builder.build());
        } else {
            // 显示对应内容
            SpannedTextFactory.Builder builder = SpannedTextFactory.create("");
            builder.setText(" ");
            builder.setImageResId(R.drawable.cc1);
            builder.setText(" 融资事件");
            // Cast truncates, e.g. 12.0 shows as "12" before 起.
            builder.setText(String.valueOf((int) amount.c()));
            builder.setForegroundColor(amountSet.F0());
            builder.setText("起\n");
            builder.setText(" ");
            builder.setImageResId(R.drawable.cc2);
            builder.setText(" 增速");
            builder.setText(increase.c() + "");
            builder.setForegroundColor(increaseSet.F0());
            contentView.setText(builder.build());
        }

        super.a(e, highlight);
    }

    @Override
    public e_2 getOffset() {
        int chartHeight = chart.getHeight();
        int markerHeight = getHeight();

        // Both branches give highlight.f() minus the threshold. The half heights use integer
        // division. Example: chart 400, marker 100, threshold 150; f()=100 gives y=-50, f()=200
        // gives y=50.
        float y = highlight.f() < (chartHeight / 2 - markerHeight / 2) ?
                -((chartHeight / 2 - markerHeight / 2) - highlight.f()) :
                highlight.f() - (chartHeight / 2 - markerHeight / 2);

        // Past the middle of the first data set's C0(), the marker is shifted left by its own
        // width.
        return selectedIndex > ((a7.f_2) chart.getLineData().h().get(0)).C0() / 2 ?
                new e_2(-getWidth(), -y) :
                new e_2(0, -y);
    }
}
