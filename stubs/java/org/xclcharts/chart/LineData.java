// Stand-in for XCL-Charts' chart.LineData (XCL-Charts is served by no registry here): a line series; the
// app never fills one, so it holds nothing.
package org.xclcharts.chart;

public class LineData {
}
