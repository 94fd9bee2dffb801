package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import i2.b;
import i2.RequestBuilder;

import i7.a;

import x2.c;

public class GlideImageLoader implements a {
    public static GlideImageLoader instance;

    /**
     * The second null check under the lock stops two threads that both passed the first check from
     * each creating a loader.
     */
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
    public void a(Context context, Uri uri, ImageView imageView) {
        RequestBuilder<Drawable> drawableRequestBuilder = b.t(context).j(uri);
        drawableRequestBuilder.D0(c.h());
        drawableRequestBuilder.t0(imageView);
    }

    @Override
    public Bitmap b(Context context, Uri uri, int width, int height) throws Exception {
        RequestBuilder<Bitmap> requestBuilder = b.t(context).b();
        requestBuilder.w0(uri);
        return requestBuilder.C0(width, height).get();
    }

    @Override
    public void c(Context context, Uri uri, ImageView imageView) {
        RequestBuilder<Bitmap> requestBuilder = b.t(context).b();
        requestBuilder.w0(uri);
        requestBuilder.t0(imageView);
    }

    @Override
    public void d(Context context, Uri uri, ImageView imageView) {
        RequestBuilder<z2.c> requestBuilder = b.t(context).d();
        requestBuilder.w0(uri);
        requestBuilder.D0(c.h());
        requestBuilder.t0(imageView);
    }
}
