// Stand-in for MPAndroidChart's components.Description (MPAndroidChart is served by no registry here);
// the app only switches it off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
