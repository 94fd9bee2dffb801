// Stand-in for XCL-Charts' chart.BarChart (XCL-Charts is served by no registry here): a bar chart's
// settings over the axes drawn by AxesChart.
package org.xclcharts.chart;

import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.renderer.AxesChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.bar.Bar;

import java.util.List;

public class BarChart extends AxesChart {

    private final Bar mBar = new Bar();
    private List<BarData> mDataSet;
    private XEnum.Direction mDirection = XEnum.Direction.VERTICAL;
    private IFormatterDoubleCallBack mItemLabelFormatter;

    public Bar getBar() {
        return mBar;
    }

    public void setChartDirection(XEnum.Direction direction) {
        mDirection = direction;
    }

    public void setDataSource(List<BarData> dataSeries) {
        mDataSet = dataSeries;
    }

    public void setItemLabelFormatter(IFormatterDoubleCallBack formatter) {
        mItemLabelFormatter = formatter;
    }
}
