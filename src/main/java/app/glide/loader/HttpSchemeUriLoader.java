package app.glide.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import l2.e_2;

import s2.g_2;
import s2.n_2;
import s2.o_2;
import s2.r_2;

/**
 * Loads http and https {@link Uri}s by passing their string form to a wrapped url loader.
 */
public class HttpSchemeUriLoader implements n_2<Uri, InputStream> {
    /**
     * Unmodifiable, so this shared static set cannot be altered at runtime.
     */
    public static final Set<String> HTTP_SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

    public final n_2<g_2, InputStream> loader;

    public HttpSchemeUriLoader(n_2<g_2, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public n_2.a<InputStream> a(Uri model, int width, int height, e_2 options) {
        // Size and options are passed to the wrapped loader unchanged; only the model is rewritten
        // to its string form.
        return loader.a(new g_2(model.toString()), width, height, options);
    }

    @Override
    public boolean b(Uri model) {
        // Only the lowercase schemes "http" and "https" match. A Uri without a scheme gives null,
        // which this set never contains.
        return HTTP_SCHEMES.contains(model.getScheme());
    }

    /**
     * Factory for creating {@link HttpSchemeUriLoader}s for {@link Uri}s with http and https schemes.
     */
    public static class HttpSchemeUriLoaderFactory implements o_2<Uri, InputStream> {
        @Override
        public n_2<Uri, InputStream> b(r_2 multiFactory) {
            return new HttpSchemeUriLoader(multiFactory.d(g_2.class, InputStream.class));
        }
    }
}
