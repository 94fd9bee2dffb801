// Stand-in for XCL-Charts' renderer.axis.CategoryAxis (XCL-Charts is served by no registry here): the
// category axis; the categories themselves are set on the chart.
package org.xclcharts.renderer.axis;

public class CategoryAxis extends XYAxis {
}
