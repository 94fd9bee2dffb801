/*
 * Replaces its text with the same characters redrawn at a fixed size and centred vertically on the
 * line. getSize and draw use the same resized paint, so the measured width matches what is drawn.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.Log;

public class VerticalAlignSpan extends ReplacementSpan {

    private int textSize = -1;

    public VerticalAlignSpan(int size) {
        this.textSize = size;
    }

    private TextPaint createTextPaint(Paint paint) {
        // Copies the paint so that resizing never changes the caller's paint; the size is the
        // value times density, e.g. 20 at density 3 gives 60.
        TextPaint tp = new TextPaint(paint);
        // 设置文字大小
        if (this.textSize != -1)
            tp.setTextSize(tp.density * this.textSize);
        return tp;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint tp = createTextPaint(paint);

        Paint.FontMetricsInt fontMetricsInt = tp.getFontMetricsInt();
        // 文字中线相对行中线的偏移
        int offsetY = (fontMetricsInt.ascent + y + y + fontMetricsInt.descent) / 2 - (top + bottom) / 2;
        Log.d("VerticalAlignTextSpan", "offsetY-> " + offsetY);
        // Drawing at y - offsetY moves the text's centre onto the line's centre, (top+bottom)/2.
        canvas.drawText(text, start, end, x, y - offsetY, tp);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        TextPaint tp = createTextPaint(paint);
        return (int) tp.measureText(text, start, end);
    }
}
