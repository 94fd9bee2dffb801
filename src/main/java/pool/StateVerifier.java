package pool;

/**
 * An interface for verifying the state of an object. For use in tests and debugging.
 */
public
abstract class StateVerifier {
  public StateVerifier() {
  }

  /**
   * Returns a default implementation of {@link StateVerifier}.
   */
  public static StateVerifier createDefault() {
    // Each call returns a new verifier, so every Poolable tracks its own flag.
    return new DefaultStateVerifier();
  }

  /**
   * Throws an exception if the object has been marked as released.
   */
  public abstract void throwIfReleased();

  /**
   * Set to true when the object is released into a pool and to false when it is
   * taken out of the pool.
   */
  public abstract void setInUse(boolean isReleased);

  public static class DefaultStateVerifier extends StateVerifier {
    /**
     * volatile so that a flag set when an item is released on one thread is seen by
     * throwIfReleased on another.
     */
    public volatile boolean isReleased;

    public DefaultStateVerifier() { }

    @Override
    public void setInUse(boolean isInUse) {
      // true means released into a pool; false means taken out and in use.
      isReleased = isInUse;
    }

    @Override
    public void throwIfReleased() {
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
