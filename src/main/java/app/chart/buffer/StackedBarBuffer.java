/*
 * Builds the same bar and stack-segment rectangles as its parent, with two differences. Each
 * rectangle is stored as bottom, right, top, left instead of left, top, right, bottom. A zero
 * stack value is treated like any positive one. The inherited flags and phases are read the same
 * way, and the index is reset after each build.
 */
package app.chart.buffer;

import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class StackedBarBuffer extends BarBuffer {

    /**
     * Constructor
     *
     * @param size             buffer size
     * @param containsStacks   是否有堆叠属性
     */
    public StackedBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        // containsStacks becomes the inherited stacked flag, which decides whether stack values
        // are split into segments.
        super(size, dataSetCount, containsStacks);
    }



    @Override
    public void buildBuffer(IBarDataSet data) {
        float barWidthHalf = barWidth / 2f;

        float bufferSize = data.getEntryCount() * phaseX;


        for (int j = 0; j < bufferSize; j++) {
            BarEntry e = data.getEntryForIndex(j);
            if (e == null) {
                continue;
            }

            float x = e.getX();
            float y = e.getY();

            float[] vals = e.getYVals();

            if (!stacked || vals == null) {

                float left = x - barWidthHalf;
                float right = x + barWidthHalf;
                float bottom;
                float top;

                if (inverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                if (top > 0) {
                    top *= phaseY;
                } else {
                    bottom *= phaseY;
                }

                // The four slots receive bottom, right, top, left in that order, so anything
                // reading this buffer must use that layout rather than the parent's.
                addBarRect(bottom, right, top, left);

            } else {

                float posY = 0f;
                float negY = -e.getNegativeSum();
                float yStart = 0f;

                // fill the stack
                for (int m = 0; m < vals.length; m++) {

                    float value = vals[m];

                    // There is no zero-value case here: a 0 adds a zero-height segment at the
                    // current top of the positive stack, so posY 2 gives 2..2.
                    if (value >= 0.0f) {
                        y = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        y = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }

                    float left = x - barWidthHalf;
                    float right = x + barWidthHalf;
                    float bottom;
                    float top;

                    if (inverted) {
                        bottom = y >= yStart ? y : yStart;
                        top = y <= yStart ? y : yStart;
                    } else {
                        top = y >= yStart ? y : yStart;
                        bottom = y <= yStart ? y : yStart;
                    }

                    // multiply the height of the rect with the phase
                    top *= phaseY;
                    bottom *= phaseY;

                    addBarRect(bottom, right, top, left);
                }
            }

        }

        reset();
    }

}
