// Stand-in for XCL-Charts' common.IFormatterDoubleCallBack (XCL-Charts is served by no registry here):
// formats a bar's value label.
package org.xclcharts.common;

public interface IFormatterDoubleCallBack {

    String doubleFormatter(Double value);
}
