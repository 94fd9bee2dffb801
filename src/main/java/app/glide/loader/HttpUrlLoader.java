package app.glide.loader;

import java.io.InputStream;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

/**
 * Loads an {@link InputStream} for a url through an HTTP fetcher, reusing cached urls where it can.
 */
public class HttpUrlLoader implements ModelLoader<GlideUrl, InputStream>{

  /**
   * Timeout handed to the fetcher, 2500 unless set.
   */
  public static final Option<Integer> TIMEOUT_MS = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
          2500);

  public final ModelCache<GlideUrl, GlideUrl> modelCache;

  public HttpUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
    this.modelCache = modelCache;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height,
                                                        Options options) {
    // Use an equal url from the cache if there is one, else cache this one.
    GlideUrl url = model;
    if (modelCache != null) {
      // Looks up with width and height 0, so an entry depends on the url alone and not on the
      // requested size.
      url = modelCache.get(model, 0, 0);
      if (url == null) {
        // On a miss the model is stored as its own value, so later equal urls get back this same
        // instance.
        modelCache.put(model, 0, 0, model);
        url = model;
      }
    }
    int timeout = options.get(TIMEOUT_MS);
    return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
  }

  @Override
  public boolean handles(GlideUrl model) {
    return true;
  }

  /**
   * Factory for {@link HttpUrlLoader}s that share one url cache.
   */
  public static class HttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
    /**
     * One cache of capacity 500, shared by every loader this factory creates.
     */
    public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500);

    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new HttpUrlLoader(modelCache);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }

  }
}
