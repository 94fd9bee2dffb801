/*
 * Glide shortcuts that load a drawable resource or a URL into an image view. Some variants crop
 * the image to a circle and show a placeholder or error drawable.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageUtils {

    public static void loadResource(Context context, int url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    // 逗号分隔的地址，加载第一个
    public static void loadFirstUrl(Context context, String urls, ImageView imageView) {
        // Empty input and the literal text "null" leave the view unchanged.
        if (TextUtils.isEmpty(urls) || "null".equals(urls)) {
            return;
        }
        // "a.jpg,b.jpg" loads only a.jpg; a string without commas loads as it is.
        String url[] = urls.split(",");
        Glide.with(context).load(url[0]).into(imageView);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int holder) {
        // The placeholder shows while loading, and the result is cropped to a circle.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url).circleCrop();
        requestBuilder.placeholder(holder).into(imageView);
    }

    public static void loadRounded(Context context, String url, ImageView imageView, int placeholder) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url).circleCrop();
        // Skips the memory cache, so each display reloads, from the disk cache when an entry
        // exists. DiskCacheStrategy.ALL stores both the source and the circle-cropped result.
        requestBuilder.placeholder(placeholder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadWithDrawable(Context context, String url, ImageView imageView, Drawable drawable) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url).circleCrop();
        // The drawable appears only when the load fails; no placeholder shows while loading.
        requestBuilder.error(drawable)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
