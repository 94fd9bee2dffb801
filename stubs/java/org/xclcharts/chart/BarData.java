// Stand-in for XCL-Charts' chart.BarData (XCL-Charts is served by no registry here): a bar series; the
// app never fills one, so it holds nothing.
package org.xclcharts.chart;

public class BarData {
}
