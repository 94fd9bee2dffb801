// Stand-in for XCL-Charts' chart.LineChart (XCL-Charts is served by no registry here): a line chart's
// series over the axes drawn by AxesChart.
package org.xclcharts.chart;

import org.xclcharts.renderer.AxesChart;

import java.util.List;

public class LineChart extends AxesChart {

    private List<LineData> mDataSet;

    public void setDataSource(List<LineData> dataSeries) {
        mDataSet = dataSeries;
    }
}
