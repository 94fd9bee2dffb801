package app.glide.loader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import s2.n_2;
import s2.o_2;
import s2.r_2;

import l2.e_2;

/**
 * Loads an {@link InputStream} for a matching {@link Uri} when the requested size is accepted.
 */
public class ContentUriLoader implements n_2<Uri, InputStream> {

    public final Context context;

    public ContentUriLoader(Context context) {
        // Keeps the application context so a loader does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public n_2.a<InputStream> a(
            Uri uri, int width, int height, e_2 options) {
        // A rejected size gives null instead of load data.
        if (!n2.b.d(width, height)) {
            return null;
        }

        return new n_2.a<>(new h3.d_2(uri),
                n2.c.d(context, uri));
    }

    @Override
    public boolean b(Uri uri) {
        return n2.b.a(uri);
    }

    /**
     * Factory for {@link ContentUriLoader}s.
     */
    public static class ContentUriLoaderFactory implements o_2<Uri, InputStream> {
        public final Context context;

        /**
         * Stored as given; the loader itself switches to the application context.
         */
        public ContentUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public n_2<Uri, InputStream> b(r_2 multiFactory) {
            return new ContentUriLoader(context);
        }
    }
}
