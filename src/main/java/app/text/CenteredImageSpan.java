/*
 * Draws an image span's drawable so its vertical middle sits on the middle of the text's
 * ascent-to-descent band, not on the baseline.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable image) {
        super(image);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        Drawable drawable = getDrawable();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // E.g. y=50, ascent=-30, descent=10, bounds top 0 and bottom 20: (-30+100+10)/2 - 10 = 30,
        // so the image covers 30..50 and is centred on 40.
        int transY = (int) ((fm.ascent + y + y + fm.descent) / 2 - (drawable.getBounds().bottom + drawable.getBounds().top) / 2);

        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
