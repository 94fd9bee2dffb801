// Stand-in for MPAndroidChart's data.BarDataSet (MPAndroidChart is served by no registry here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Fill;

import java.util.List;

/**
 * Bar data set whose getFill cycles through the fill list by index, and gives null when no fills
 * are set.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    protected List<Fill> mFills;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setFills(List<Fill> fills) {
        mFills = fills;
    }

    @Override
    public Fill getFill(int index) {
        return mFills == null || mFills.isEmpty() ? null : mFills.get(index % mFills.size());
    }
}
