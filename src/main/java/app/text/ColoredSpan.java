/*
 * Draws a run of text as a rounded tag, filled or outlined in one color with the text in another,
 * padded by a third of the text size on each side.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角标签：背景色 + 文字色；stroke 为 true 时只画边框
 */
public class ColoredSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final boolean stroke;
    /**
     * Set by getSize and read by draw, so draw depends on getSize having measured the same text
     * first.
     */
    private int width;

    public ColoredSpan(int bgColor, int textColor, boolean stroke) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.stroke = stroke;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int padding = (int) (paint.getTextSize() / 3);
        // For text size 30 the padding is 10, so 40px of text gives a width of 60. draw then spans
        // x+1 to x+59 with corner radius 7.5 and starts the text at x+10.
        width = (int) paint.measureText(text, start, end) + padding * 2;
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        float radius = paint.getTextSize() / 4;
        paint.setColor(bgColor);
        paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
        RectF rect = new RectF(x + 1, y + paint.ascent(), x + width - 1, y + paint.descent());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + paint.getTextSize() / 3, y, paint);
        // The paint is shared with the rest of the line, so its original color and style are put
        // back.
        paint.setColor(color);
        paint.setStyle(style);
    }
}
