package app.transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * An implementation of {@link Transition} that provides no transition.
 *
 * @param <R> The type of resource to transition.
 */
public class NoTransition<R> implements Transition<R> {
  /**
   * One shared instance serves every resource type. The unchecked casts below work because the
   * class keeps no state that depends on R.
   */
  public static final NoTransition<?> INSTANCE = new NoTransition<>();
  public static final TransitionFactory<?> FACTORY = new NoTransitionFactory<>();

  /**
   * A factory for {@link NoTransition NoTransitions}.
   *
   * @param <R> The type of resource being shown.
   */
  public static class NoTransitionFactory<R> implements TransitionFactory<R> {

    @SuppressWarnings("unchecked")
    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
      // Every build returns the same INSTANCE, whatever the data source.
      return (Transition<R>) INSTANCE;
    }
  }

  /**
   * Returns a {@link TransitionFactory} for {@code NoTransition}.
   *
   * @param <R> The type of resource being displayed.
   */
  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> getNoTransitionFactory() {
    return (TransitionFactory<R>) FACTORY;
  }

  /**
   * Returns a {@link Transition} that performs no transition.
   *
   * @param <R> The type of resource being animated.
   */
  @SuppressWarnings("unchecked")
  public static <R> Transition<R> getNoTransition() {
    return (Transition<R>) INSTANCE;
  }

  @Override
  public boolean transition(R current, ViewAdapter callback) {
    // Returns false so the caller sets the resource itself. Nothing is animated.
    return false;
  }
}
