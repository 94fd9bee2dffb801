/*
 * Glide transformation that crops an image to a centred circle and strokes a coloured ring over
 * its edge. The constructor fixes the border width and color in a stroke paint, and transform
 * hands off to circleCrop. The cache key, equals and hashCode all derive from that width and
 * color, so Glide can reuse cached results for matching instances.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCrop extends BitmapTransformation {
    /**
     * Class name, used as the fixed prefix of both the disk cache key and the hash.
     */
    public final String cacheKey = CircleCrop.class.getName();
    public float borderWidth;
    /**
     * Stroke paint whose width equals borderWidth. Its color is read back for the cache key and
     * for equality.
     */
    public Paint borderPaint;

    public CircleCrop(float border, int color) {
        this.borderWidth = border;
        borderPaint = new Paint();
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(border);
        borderPaint.setDither(true);
    }

    /**
     * Two instances compare equal and hash alike when their border width and color match,
     * because the class name, border width and color feed the key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // For example, width 2.0 and color -1 give the key "app.ui.CircleCrop.2.0.-1".
        messageDigest.update((cacheKey + "." + borderWidth + "." + borderPaint.getColor()).getBytes(Key.CHARSET));
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return circleCrop(pool, bitmap);
    }

    public final Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        // Takes a centred square. A 400x300 source gives size 300, x = 50 and y = 0.
        final int size = Math.min(source.getWidth(), source.getHeight());

        final int x = (source.getWidth() - size) / 2;
        final int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // Reuses a pooled bitmap of that size when one is free, otherwise allocates a new one.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The radius is half the side, so a side of 300 gives 150.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // A stroke is centred on its path, so pulling the radius in by half the border keeps the
        // whole ring inside the bitmap. A width of 4 on radius 150 draws at 148.
        canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CircleCrop
                && Float.compare(((CircleCrop) obj).borderWidth, borderWidth) == 0
                && ((CircleCrop) obj).borderPaint.getColor() == borderPaint.getColor();
    }

    @Override
    public int hashCode() {
        int h = cacheKey.hashCode();
        // Hashing the float's bits makes equal widths hash alike, in step with the Float.compare
        // test in equals.
        h = 31 * h + Float.floatToIntBits(borderWidth);
        return 31 * h + borderPaint.getColor();
    }
}
