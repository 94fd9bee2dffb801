/*
 * Image engine for the photo picker, backed by Glide. Photos and GIFs load into image views with a
 * cross-fade, a GIF can be shown as a still bitmap, and a bitmap can be fetched synchronously at a
 * given size.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.huantansheng.easyphotos.engine.ImageEngine;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class GlideImageLoader implements ImageEngine {
    /**
     * Created lazily by getInstance with double-checked locking.
     */
    public static GlideImageLoader instance;

    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }


    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // transition changes this builder in place, so the same builder carries the cross-fade
        // into the view.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(uri);
        drawableRequestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        drawableRequestBuilder.into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(uri);
        // get blocks until the load finishes, so this must not run on the main thread. A failed
        // load surfaces as the thrown exception.
        return requestBuilder.submit(width, height).get();
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri uri, ImageView imageView) {
        // asBitmap decodes only the first frame, so an animated GIF shows as a still image.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(uri);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri uri, ImageView imageView) {
        RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> requestBuilder = Glide.with(context).asGif();
        requestBuilder.load(uri);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }
}
