/*
 * Turns the entries of one bar data set into rectangles, four floats each, stored in the inherited
 * buffer in left, top, right, bottom order. The bar width, inversion and stacking settings are
 * read on each build. The inherited animation phases limit how many entries are drawn and scale
 * the heights. buildBuffer writes from the current index and resets it at the end, so the caller
 * reads the filled buffer after the call and the next build overwrites it from slot 0.
 */
package app.chart.buffer;

import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer extends AbstractBarBuffer<IBarDataSet> {

    /**
     * set this to true to swap top and bottom of the bars
     */
    protected boolean inverted = false;

    /**
     * width of the bar on the x-axis
     */
    protected float barWidth = 1f;

    /**
     * set this to true if the chart is stacked (stacked bars)
     */
    protected boolean stacked = false;

    public BarBuffer(int size, int dataSetCount, boolean stacked) {
        super(size);
        this.stacked = stacked;
    }

    /**
     * Appends one rectangle and advances index by four; the buffer needs room for four floats per
     * rectangle built, or the write throws ArrayIndexOutOfBoundsException.
     */
    protected void addBarRect(float left, float top, float right, float bottom) {

        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    public void buildBuffer(IBarDataSet data) {

        float barWidthHalf = barWidth / 2f;

        // A float bound compared with the int index: 10 entries at phaseX 0.55 give 5.5, so
        // indices 0 to 5, six bars, are built.
        float bufferSize = data.getEntryCount() * phaseX;

        for (int j = 0; j < bufferSize; j++) {

            BarEntry e = data.getEntryForIndex(j);
            if (e == null) {
                continue;
            }

            float x = e.getX();
            float y = e.getY();

            float[] vals = e.getYVals();

            // Entries without stack values become one bar even in a stacked buffer.
            if (!stacked || vals == null) {

                float left = x - barWidthHalf;
                float right = x + barWidthHalf;
                float bottom;
                float top;

                // Clamps to the zero line: y 5 gives top 5, bottom 0; y -3 gives top 0, bottom -3;
                // inverted swaps them.
                if (inverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                // Only the edge away from zero is scaled, so the bar grows out from the zero line.
                if (top > 0) {
                    top *= phaseY;

                } else {
                    bottom *= phaseY;

                }

                addBarRect(left, top, right, bottom);

            } else {

                // Positive segments stack up from zero through posY; negative ones start at minus
                // the entry's negative sum and climb toward zero through negY, so the first
                // negative value sits lowest. Values {2, -1, 3} with negative sum 1 give 0..2,
                // -1..0 and 2..5.
                float posY = 0f;
                float negY = -e.getNegativeSum();
                float yStart = 0f;

                // fill the stack
                for (int m = 0; m < vals.length; m++) {

                    float value = vals[m];

                    if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                        // zero value while one side of the stack is still empty: zero-height bar
                        y = value;
                        yStart = y;
                    } else if (value >= 0.0f) {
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
                    // Both edges are scaled because a segment need not touch zero: at phaseY 0.5
                    // the segment 2..5 becomes 1..2.5.
                    bottom *= phaseY;

                    addBarRect(left, top, right, bottom);
                }
            }

        }

        reset();
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }


    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setHighlightIndex(int highlightIndex) {

    }
}
