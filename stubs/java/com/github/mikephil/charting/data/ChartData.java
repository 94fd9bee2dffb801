// Stand-in for MPAndroidChart's data.ChartData (MPAndroidChart is served by no registry here): the data
// sets of a chart and their value ranges.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {

    protected final List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public void addDataSet(T d) {
        mDataSets.add(d);
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public void setValueFormatter(IValueFormatter f) {
        for (T set : mDataSets) set.setValueFormatter(f);
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) set.setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) set.setValueTextSize(size);
    }

    /** The entry of the highlighted data set at the highlighted x, or null. */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataSetIndex() >= mDataSets.size()) return null;
        T set = mDataSets.get(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Only an entry with exactly the highlighted x matches; MPAndroidChart looks the entry
            // up by x and y through getEntryForXValue, which can return the closest one.
            if (set.getEntryForIndex(i).getX() == highlight.getX()) return set.getEntryForIndex(i);
        }
        return null;
    }

    /**
     * These bounds are scanned from the current entries on every call, so entries added later
     * count at once; MPAndroidChart caches them until calcMinMax or notifyDataChanged runs.
     */
    public float getXMin() {
        float m = Float.NaN;
        for (T set : mDataSets) if (set.getEntryCount() > 0) m = Float.isNaN(m) ? set.getXMin() : Math.min(m, set.getXMin());
        return m;
    }

    public float getXMax() {
        float m = Float.NaN;
        for (T set : mDataSets) if (set.getEntryCount() > 0) m = Float.isNaN(m) ? set.getXMax() : Math.max(m, set.getXMax());
        return m;
    }

    /** An axis no data set depends on takes the other axis' range. */
    public float getYMin(YAxis.AxisDependency axis) {
        float m = yBound(axis, true);
        return Float.isNaN(m) ? yBound(other(axis), true) : m;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float m = yBound(axis, false);
        return Float.isNaN(m) ? yBound(other(axis), false) : m;
    }

    private static YAxis.AxisDependency other(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT;
    }

    private float yBound(YAxis.AxisDependency axis, boolean min) {
        float m = Float.NaN;
        for (T set : mDataSets) {
            if (set.getAxisDependency() != axis || set.getEntryCount() == 0) continue;
            float v = min ? set.getYMin() : set.getYMax();
            m = Float.isNaN(m) ? v : min ? Math.min(m, v) : Math.max(m, v);
        }
        return m;
    }
}
