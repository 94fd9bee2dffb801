/*
 * Turns a media-store video Uri into load data for a video thumbnail stream, only when the size
 * passes MediaStoreUtil's thumbnail check and the request sets the target frame option to -1. In
 * every other case buildLoadData returns null, leaving the request to other loaders.
 */
package app.glide.loader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/**
 * Loads an {@link InputStream} for a matching {@link Uri} when the requested size is accepted
 * and the frame option is -1.
 */
public class ThumbnailUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public ThumbnailUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            Uri uri, int width, int height, Options options) {
        // Both checks must pass, so a thumbnail-sized request whose frame option is 1000000 still
        // yields null.
        if (!MediaStoreUtil.isThumbnailSize(width, height) || !hasDefaultOption(options)) {
            return null;
        }

        return new ModelLoader.LoadData<>(new ObjectKey(uri),
                ThumbFetcher.buildVideoFetcher(context, uri));
    }

    @Override
    public boolean handles(Uri uri) {
        // Only video media-store Uris are claimed here, while image media-store Uris are matched
        // by ContentUriLoader.
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public final boolean hasDefaultOption(Options options) {
        // An absent option reads as null and fails the check, so only an explicit -1 passes; the
        // null test comes first because comparing the Long with -1 unboxes it.
        Long frameTimeUs = options.get(VideoDecoder.TARGET_FRAME);
        return frameTimeUs != null && frameTimeUs == -1;
    }

    /**
     * Factory for {@link ThumbnailUriLoader}s.
     */
    public static class ThumbnailUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public ThumbnailUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ThumbnailUriLoader(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
