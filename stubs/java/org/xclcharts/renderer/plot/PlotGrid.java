// Stand-in for XCL-Charts' renderer.plot.PlotGrid (XCL-Charts is served by no registry here).
package org.xclcharts.renderer.plot;

public class PlotGrid {

    private boolean mHorizontalLines;

    public void showHorizontalLines() {
        mHorizontalLines = true;
    }

    public boolean isShowHorizontalLines() {
        return mHorizontalLines;
    }
}
