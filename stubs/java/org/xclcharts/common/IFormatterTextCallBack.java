// Stand-in for XCL-Charts' common.IFormatterTextCallBack (XCL-Charts is served by no registry here):
// formats an axis label.
package org.xclcharts.common;

public interface IFormatterTextCallBack {

    String textFormatter(String value);
}
