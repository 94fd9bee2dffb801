// Stand-in for XCL-Charts' renderer.axis.DataAxis (XCL-Charts is served by no registry here): the value
// axis, from min to max in steps.
package org.xclcharts.renderer.axis;

public class DataAxis extends XYAxis {

    protected double mAxisMax = 100;
    protected double mAxisMin;
    protected double mAxisSteps = 10;

    public void setAxisMax(double max) {
        mAxisMax = max;
    }

    public void setAxisMin(double min) {
        mAxisMin = min;
    }

    public void setAxisSteps(double steps) {
        mAxisSteps = steps;
    }

    public double getAxisMax() {
        return mAxisMax;
    }

    public double getAxisMin() {
        return mAxisMin;
    }

    public double getAxisSteps() {
        return mAxisSteps;
    }
}
