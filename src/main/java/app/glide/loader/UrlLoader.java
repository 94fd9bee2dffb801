package app.glide.loader;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;

/**
 * Loads data for {@link URL}s by wrapping them and passing them to a wrapped url loader.
 */
public class UrlLoader implements ModelLoader<URL, InputStream> {

    public final ModelLoader<GlideUrl, InputStream> loader;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(URL model, int width, int height, Options options) {
        // Wraps the URL and passes size and options to the wrapped loader unchanged.
        return loader.buildLoadData(new GlideUrl(model), width, height, options);
    }

    @Override
    public boolean handles(URL model) {
        // Every URL is accepted.
        return true;
    }

    /**
     * Factory for creating {@link UrlLoader}s from {@link URL}s.
     */
    public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
