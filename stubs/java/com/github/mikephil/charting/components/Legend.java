// Stand-in for MPAndroidChart's components.Legend (MPAndroidChart is served by no registry here); the
// app only switches it off, and the stand-in draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
