package app.chart.buffer;

/**
 * Fixed-size float store with a write cursor. Writers must not pass size(), or the next write
 * throws ArrayIndexOutOfBoundsException.
 */
public abstract class AbstractBarBuffer<T> {

    /**
     * float-buffer that holds the data points to draw, order of float-values in the array is dependent on
     * the rendering algorithm
     */
    public final float[] buffer;

    /**
     * index in the buffer
     */
    public int index = 0;

    /**
     * animation phase x-axis
     */
    protected float phaseX = 1f;

    /**
     * animation phase y-axis
     */
    protected float phaseY = 1f;

    public AbstractBarBuffer(int size) {
        index = 0;
        this.buffer = new float[size];
    }

    /**
     * Sets the phases used for animations.
     */
    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    /**
     * Resets the buffer index to 0.
     */
    public void reset() {
        // Only the cursor is rewound. Earlier values stay in the array until overwritten.
        this.index = 0;
    }

    /**
     * Returns the size (length) of the buffer array.
     *
     * @return length of buffer array.
     */
    public int size() {
        return buffer.length;
    }

}
