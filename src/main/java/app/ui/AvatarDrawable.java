/*
 * Draws a filled circle in the background color, sized to the shorter side of the bounds, with
 * text centered over it. Alpha and color filter go to the one shared paint, which keeps the text
 * color between draws.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 文字头像：圆形底色上居中画文字
 */
public class AvatarDrawable extends Drawable {

    private final String text;
    private final int width;
    private final int height;
    private final int bgColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarDrawable(String text, int textSize, int width, int height, int textColor, int bgColor) {
        this.text = text == null ? "" : text;
        this.width = width;
        this.height = height;
        this.bgColor = bgColor;
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        int textColor = paint.getColor();
        int alpha = paint.getAlpha();
        paint.setColor(bgColor);
        // setColor replaced the alpha with the background's own, so it is scaled by the drawable
        // alpha: 255 with alpha 128 gives 128. setColor(textColor) then restores the saved text
        // color and alpha.
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        canvas.drawCircle(cx, cy, Math.min(getBounds().width(), getBounds().height()) / 2f, paint);
        paint.setColor(textColor);
        // Subtracting half of descent plus ascent centers the glyphs vertically: ascent -30 and
        // descent 8 put the baseline 11 below center.
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
