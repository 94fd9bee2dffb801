// Stand-in for MPAndroidChart's interfaces.datasets.ILineDataSet (MPAndroidChart is served by no registry here).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
