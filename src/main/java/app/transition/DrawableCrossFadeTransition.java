package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * Animates from a default or placeholder {@link android.graphics.drawable.Drawable} or the
 * current {@link Drawable} if it exists to the given resource.
 */
public class DrawableCrossFadeTransition implements Transition<Drawable> {
  public final int duration;
  public final boolean crossFade;

  public DrawableCrossFadeTransition(int duration, boolean crossFade) {
    this.duration = duration;
    this.crossFade = crossFade;
  }

  @Override
  public boolean transition(Drawable current, ViewAdapter callback) {
    Drawable previous = callback.getCurrentDrawable();
    // We might get a null result.
    if (previous == null) {
      // A transparent first layer lets the new drawable fade in from nothing when the target had
      // no drawable.
      previous = new ColorDrawable(Color.TRANSPARENT);
    }

    // Layer 0 is the old drawable and layer 1 the new one. startTransition fades from the first to
    // the second over duration milliseconds.
    TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] {previous, current});
    // This is for Crossfading by alpha change
    transitionDrawable.setCrossFadeEnabled(crossFade);
    transitionDrawable.startTransition(duration);
    callback.setDrawable(transitionDrawable);
    // Returns true because the callback already holds the new drawable, so the caller must not set
    // it again.
    return true;
  }
}
