package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import i2.b;
import i2.RequestBuilder;

import o2.h_2;

public class ImageUtils {

    /**
     * Here url is a resource id, not an address.
     */
    public static void loadResource(Context context, int url, ImageView imageView) {
        b.t(context).k(url).t0(imageView);
    }

    // 逗号分隔的地址，加载第一个
    public static void loadFirstUrl(Context context, String urls, ImageView imageView) {
        // The literal text "null" counts as missing, just like null or an empty string.
        if (TextUtils.isEmpty(urls) || "null".equals(urls)) {
            return;
        }
        // Only the part before the first comma is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg". A
        // string with no comma is loaded whole.
        String url[] = urls.split(",");
        b.t(context).m(url[0]).t0(imageView);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int holder) {
        RequestBuilder<Drawable> requestBuilder = b.t(context).m(url).d();
        requestBuilder.T(holder).t0(imageView);
    }

    public static void loadRounded(Context context, String url, ImageView imageView, int roundPixels) {
        RequestBuilder<Drawable> requestBuilder = b.t(context).m(url).d();
        requestBuilder.T(roundPixels)
                .c0(true)
                .g(h_2.a).t0(imageView);
    }

    public static void loadWithDrawable(Context context, String url, ImageView imageView, Drawable drawable) {
        RequestBuilder<Drawable> requestBuilder = b.t(context).m(url).d();
        requestBuilder.j(drawable)
                .c0(true)
                .g(h_2.a).t0(imageView);
    }
}
