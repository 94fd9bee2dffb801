// Stand-in for MPAndroidChart's data.PieEntry (MPAndroidChart is served by no registry here): a slice value.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
