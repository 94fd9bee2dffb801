/*
 * A chart marker for a line chart with two data sets: set 0 holds amounts or event counts, and set
 * 1 holds growth values. refreshContent finds the touched entry's index on the highlighted line
 * and reads both sets at that index. It then writes a year title from labels and a two-line
 * spanned body, styled by showAmount. getOffset later places the marker using the highlight and
 * selectedIndex saved by refreshContent, so refreshContent has to run first.
 */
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

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

import com.github.mikephil.charting.data.ChartData;

import com.github.mikephil.charting.highlight.Highlight;

@SuppressLint("ViewConstructor")
public class ZtdLineMarkerView extends MarkerView {

    /**
     * Field initializers run after super(context, layoutResource) returns, so the marker layout is
     * already inflated when these lookups run.
     */
    public final TextView contentView = findViewById(R.id.tvContent);
    public final TextView titleView = findViewById(R.id.tvTitle);

    public LineCircleChart chart;

    /**
     * Indexed by entry position, so it needs at least as many items as the data sets have entries.
     */
    public List<String> labels;

    /**
     * When true, the body shows the amount passed through a divide by 10000 with the 万元 unit. When
     * false, it shows the value as an integer count with the 起 unit.
     */
    public boolean showAmount;

    /**
     * Stored in refreshContent() and read by getOffset(). refreshContent() must run before getOffset(), or this is null.
     */
    public Highlight highlight;

    /**
     * The entry position shared by both data sets. It is written in refreshContent and read in
     * getOffset to choose the horizontal side.
     */
    public int selectedIndex;

    public ZtdLineMarkerView(Context context, int layoutResource, LineCircleChart chart, List<String> labels, boolean showAmount) {
        super(context, layoutResource);

        this.chart = chart;
        this.labels = labels;
        this.showAmount = showAmount;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Both branches below replace this text with the spanned body.
        contentView.setText(Utils.formatNumber(e.getY(), 0, true));

        ChartData data = chart.getLineData();
        // The casts assume the chart has at least two data sets and that both are LineDataSet.
        LineDataSet amountSet = (LineDataSet) data.getDataSetByIndex(0);
        LineDataSet increaseSet = (LineDataSet) data.getDataSetByIndex(1);

        // 根据选中线,找出对应的显示X值
        int line = highlight.getDataSetIndex();
        // One index is looked up on the highlighted line and then used for both sets, so the two
        // sets must hold matching entries at the same positions.
        if (line == 0)
            selectedIndex = amountSet.getEntryIndex(e);
        else
            selectedIndex = increaseSet.getEntryIndex(e);

        Entry amount = amountSet.getEntryForIndex(selectedIndex);
        Entry increase = increaseSet.getEntryForIndex(selectedIndex);

        Log.i("x,y轴", "/" + selectedIndex + "/" + line);
        Log.i("e~~", "/" + highlight.getDrawX() + "/" + highlight.getDrawY());

        // Saved for getOffset, which reads getDrawY() from it.
        this.highlight = highlight;

        // 显示对应标题
        titleView.setText(labels.get(selectedIndex) + "年");

        if (showAmount) {
            // 显示对应内容
            SpannedTextFactory.SpannedTextBuilder builder = SpannedTextFactory.create("");
            builder.setText(" ");
            builder.setImageResId(R.drawable.cc3);
            builder.setText(" 融资金额");
            // The amount's Y and 10000 both go to SpanHelper.divide as strings, and the unit text
            // follows.
            builder.setText(SpanHelper.divide(String.valueOf(amount.getY()), String.valueOf(10000)));
            builder.setForegroundColor(amountSet.getColor());
            builder.setText("万元\n");
            builder.setText(" ");
            builder.setImageResId(R.drawable.cc4);
            builder.setText(" 增速");
            builder.setText(increase.getY() + "");
            builder.setForegroundColor(increaseSet.getColor());
            contentView.setText(builder.build());
        } else {
            // 显示对应内容
            SpannedTextFactory.SpannedTextBuilder builder = SpannedTextFactory.create("");
            builder.setText(" ");
            builder.setImageResId(R.drawable.cc1);
            builder.setText(" 融资事件");
            // The cast truncates toward zero, so a Y of 12.7 shows as 12.
            builder.setText(String.valueOf((int) amount.getY()));
            builder.setForegroundColor(amountSet.getColor());
            builder.setText("起\n");
            builder.setText(" ");
            builder.setImageResId(R.drawable.cc2);
            builder.setText(" 增速");
            builder.setText(increase.getY() + "");
            builder.setForegroundColor(increaseSet.getColor());
            contentView.setText(builder.build());
        }

        // This is called after the text is set so MarkerView measures and lays out the new
        // content; getOffset relies on the resulting getWidth() and getHeight().
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Both heights are read at offset time, and markerHeight reflects the layout done at the
        // end of refreshContent.
        int chartHeight = chart.getHeight();
        int markerHeight = getHeight();

        // Both branches give highlight.getDrawY() minus the threshold. The half heights use integer
        // division. Example: chart 400, marker 100, threshold 150; getDrawY()=100 gives y=-50, 200
        // gives y=50.
        float y = highlight.getDrawY() < (chartHeight / 2 - markerHeight / 2) ?
                -((chartHeight / 2 - markerHeight / 2) - highlight.getDrawY()) :
                highlight.getDrawY() - (chartHeight / 2 - markerHeight / 2);

        // Past the middle of the first data set's getEntryCount(), the marker is shifted left by its own
        // width.
        return selectedIndex > ((com.github.mikephil.charting.interfaces.datasets.ILineDataSet) chart.getLineData().getDataSets().get(0)).getEntryCount() / 2 ?
                new MPPointF(-getWidth(), -y) :
                new MPPointF(0, -y);
    }
}
