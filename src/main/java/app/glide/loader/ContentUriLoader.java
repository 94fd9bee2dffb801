/*
 * Turns a media-store image Uri into Glide load data that streams a thumbnail, but only for
 * request sizes MediaStoreUtil accepts as thumbnail sizes. The factory hands over a Context, the
 * loader keeps its application context, and each buildLoadData call pairs a Uri-based cache key
 * with an image thumbnail fetcher.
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

/**
 * Loads an {@link InputStream} for a matching {@link Uri} when the requested size is accepted.
 */
public class ContentUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public ContentUriLoader(Context context) {
        // Keeping the application context means a loader that outlives an Activity does not keep
        // that Activity reachable.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            Uri uri, int width, int height, Options options) {
        // Returning null tells Glide this loader yields nothing for the request, so the request
        // falls to other registered loaders.
        if (!MediaStoreUtil.isThumbnailSize(width, height)) {
            return null;
        }

        return new ModelLoader.LoadData<>(new ObjectKey(uri),
                ThumbFetcher.buildImageFetcher(context, uri));
    }

    @Override
    public boolean handles(Uri uri) {
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    /**
     * Factory for {@link ContentUriLoader}s.
     */
    public static class ContentUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public ContentUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriLoader(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
