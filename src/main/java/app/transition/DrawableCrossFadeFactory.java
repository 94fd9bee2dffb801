/*
 * Glide transition factory for drawables. Images served from the memory cache get the shared no-op
 * transition, and every other data source gets one DrawableCrossFadeTransition, created on first
 * use and then reused. The Builder fixes the duration when it is constructed; crossFade is set on
 * its public field before build().
 */
package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * A factory class for the {@link DrawableCrossFadeTransition}.
 */
public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
  /**
   * A builder that creates {@link DrawableCrossFadeFactory DrawableCrossFadeFactories}.
   */
  public static class Builder {
    public final int duration;
    public boolean crossFade;

    public Builder() {
      // Without an argument the duration is DEFAULT_DURATION, 300, and crossFade stays false.
      this(DEFAULT_DURATION);
    }

    public Builder(int duration) {
      this.duration = duration;
    }

    public DrawableCrossFadeFactory build() {
      return new DrawableCrossFadeFactory(duration, crossFade);
    }
  }
  private static final int DEFAULT_DURATION = 300;

  public final int duration;
  public final boolean crossFade;
  /**
   * Filled lazily by getTransition; the same instance then serves every load that is not from the
   * memory cache.
   */
  public DrawableCrossFadeTransition cachedTransition;

  public DrawableCrossFadeFactory(int duration, boolean crossFade) {
    this.duration = duration;
    this.crossFade = crossFade;
  }

  @Override
  public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
    if (dataSource == DataSource.MEMORY_CACHE) {
      return NoTransition.getNoTransition();
    } else {
      return getTransition();
    }
  }

  public final Transition<Drawable> getTransition() {
    if (cachedTransition == null) {
      cachedTransition = new DrawableCrossFadeTransition(duration, crossFade);
    }
    return cachedTransition;
  }
}
