package app.glide.loader;

import java.io.InputStream;

import m2.j_2;

import s2.g_2;
import s2.m_2;
import s2.n_2;
import s2.o_2;
import s2.r_2;

import l2.d_2;
import l2.e_2;

/**
 * Loads an {@link InputStream} for a url through an HTTP fetcher, reusing cached urls where it can.
 */
public class HttpUrlLoader implements n_2<g_2, InputStream>{

  /**
   * Timeout handed to the fetcher, 2500 unless set.
   */
  public static final d_2<Integer> TIMEOUT_MS = d_2.f("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
          2500);

  public final m_2<g_2, g_2> modelCache;

  public HttpUrlLoader(m_2<g_2, g_2> modelCache) {
    this.modelCache = modelCache;
  }

  @Override
  public n_2.a<InputStream> a(g_2 model, int width, int height,
                                                        e_2 options) {
    // Use an equal url from the cache if there is one, else cache this one.
    g_2 url = model;
    if (modelCache != null) {
      // Looks up with width and height 0, so an entry depends on the url alone and not on the
      // requested size.
      url = modelCache.a(model, 0, 0);
      if (url == null) {
        // On a miss the model is stored as its own value, so later equal urls get back this same
        // instance.
        modelCache.b(model, 0, 0, model);
        url = model;
      }
    }
    int timeout = options.c(TIMEOUT_MS);
    return new n_2.a<>(url, new j_2(url, timeout));
  }

  @Override
  public boolean b(g_2 model) {
    return true;
  }

  /**
   * Factory for {@link HttpUrlLoader}s that share one url cache.
   */
  public static class HttpUrlLoaderFactory implements o_2<g_2, InputStream> {
    /**
     * One cache of capacity 500, shared by every loader this factory creates.
     */
    public final m_2<g_2, g_2> modelCache = new m_2<>(500);

    @Override
    public n_2<g_2, InputStream> b(r_2 multiFactory) {
      return new HttpUrlLoader(modelCache);
    }

  }
}
