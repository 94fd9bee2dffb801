package app.glide.loader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import s2.n_2;
import s2.o_2;
import s2.r_2;

import l2.e_2;

import v2.z_2;

/**
 * Loads an {@link InputStream} for a matching {@link Uri} when the requested size is accepted
 * and the frame option is -1.
 */
public class ThumbnailUriLoader implements n_2<Uri, InputStream> {

    public final Context context;

    public ThumbnailUriLoader(Context context) {
        // Keeps the application context so a loader does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public n_2.a<InputStream> a(
            Uri uri, int width, int height, e_2 options) {
        // Both the size and the frame option must pass; otherwise this returns null.
        if (!n2.b.d(width, height) || !hasDefaultOption(options)) {
            return null;
        }

        return new n_2.a<>(new h3.d_2(uri),
                n2.c.g(context, uri));
    }

    @Override
    public boolean b(Uri uri) {
        return n2.b.c(uri);
    }

    public final boolean hasDefaultOption(e_2 options) {
        // Null when the option is not set. The null check must come first, because comparing a
        // null Long with -1 unboxes it and throws.
        Long frameTimeUs = options.c(z_2.d);
        return frameTimeUs != null && frameTimeUs == -1;
    }

    /**
     * Factory for {@link ThumbnailUriLoader}s.
     */
    public static class ThumbnailUriLoaderFactory implements o_2<Uri, InputStream> {
        public final Context context;

        public ThumbnailUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public n_2<Uri, InputStream> b(r_2 multiFactory) {
            return new ThumbnailUriLoader(context);
        }
    }
}
