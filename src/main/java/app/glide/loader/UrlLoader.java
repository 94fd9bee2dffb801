package app.glide.loader;

import java.io.InputStream;
import java.net.URL;

import s2.g_2;
import s2.n_2;
import s2.o_2;
import s2.r_2;

import l2.e_2;

/**
 * Loads data for {@link URL}s by wrapping them and passing them to a wrapped url loader.
 */
public class UrlLoader implements n_2<URL, InputStream> {

    public final n_2<g_2, InputStream> loader;

    public UrlLoader(n_2<g_2, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public n_2.a<InputStream> a(URL model, int width, int height, e_2 options) {
        // Wraps the URL and passes size and options to the wrapped loader unchanged.
        return loader.a(new g_2(model), width, height, options);
    }

    @Override
    public boolean b(URL model) {
        // Every URL is accepted.
        return true;
    }

    /**
     * Factory for creating {@link UrlLoader}s from {@link URL}s.
     */
    public static class UrlLoaderFactory implements o_2<URL, InputStream> {
        @Override
        public n_2<URL, InputStream> b(r_2 multiFactory) {
            return new UrlLoader(multiFactory.d(g_2.class, InputStream.class));
        }
    }
}
