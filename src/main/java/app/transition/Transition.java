package app.transition;

import android.graphics.drawable.Drawable;

/**
 * An interface that allows animations to be performed. Instead of setting a drawable directly,
 * consumers use this transition to either set or not set the drawable.
 *
 * @param <R> The type of resource the transition animates.
 */
public interface Transition<R> {
  /**
   * An interface for setting a {@link Drawable} on the target and reading the current one.
   */
  interface TransitionCallback {
    /**
     * Sets the drawable on the target.
     */
    void setDrawable(Drawable drawable);
    /**
     * Returns the {@link Drawable} currently set on the target.
     */
    Drawable getDrawable();
  }
  /**
   * Animates between the current {@link Drawable} on the {@link TransitionCallback} and the given
   * {@code current} resource.
   *
   * @param current The current resource.
   * @param callback The {@link TransitionCallback}.
   */
  boolean transition(R current, TransitionCallback callback);
}
