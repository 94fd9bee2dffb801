/*
 * Adapts http and https Uris to whatever loader the registry holds for GlideUrl to InputStream, so
 * Uri requests share that url handling. The factory looks up the wrapped loader on each build, and
 * buildLoadData only converts the Uri to its string form and forwards the size and options
 * unchanged.
 */
package app.glide.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Loads http and https {@link Uri}s by passing their string form to a wrapped url loader.
 */
public class HttpSchemeUriLoader implements ModelLoader<Uri, InputStream> {
    public static final Set<String> HTTP_SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, InputStream> loader;

    public HttpSchemeUriLoader(ModelLoader<GlideUrl, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // The wrapped loader's result, including null, is returned as it is.
        return loader.buildLoadData(new GlideUrl(model.toString()), width, height, options);
    }

    @Override
    public boolean handles(Uri model) {
        // Matching is an exact lookup in the lowercase set, and a Uri with no scheme gives null,
        // which the HashSet reports as absent.
        return HTTP_SCHEMES.contains(model.getScheme());
    }

    /**
     * Factory for creating {@link HttpSchemeUriLoader}s for {@link Uri}s with http and https schemes.
     */
    public static class HttpSchemeUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpSchemeUriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
