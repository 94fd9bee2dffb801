// Stand-in for MPAndroidChart's interfaces.datasets.IBarDataSet (MPAndroidChart is served by no registry here).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Fill;

public interface IBarDataSet extends IDataSet<BarEntry> {

    /** The gradient of bar index, or null when the set has no fills. */
    Fill getFill(int index);
}
