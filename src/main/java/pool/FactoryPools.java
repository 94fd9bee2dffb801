package pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a collection of erased shared pool factory utility methods. Allows the creation of
 * factories that add items to the pool and poolables to reset items as they are returned to the
 * pool.
 *
 * 提供了擦除共享池工厂的集合工具方法。允许创建添加项到池中的工厂，并在项返回到池中时为项提供池。
 */
public final class FactoryPools {
  /**
   * A single no-op instance serves every type. The unchecked cast in emptyResetter works because
   * reset never touches its argument.
   */
  public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // Do nothing.
      // 什么也不用做
    }
  };

  /**
   * Wraps the given pool with the given factory and returns a new pool that will use the factory to
   * create new instances when the pool is empty.
   * 包装给定池和给定工厂，并返回一个新池，该池将在池为空时使用工厂创建新的实例。
   *
   * @param pool    The pool to wrap.
   * @param factory The factory to use to create new instances.
   * @param <T>     The type of object the pool will contain.
   * @see #wrapWith(q0.e_2, FactoryPools.Factory, FactoryPools.Resetter)
   */
  public static <T extends FactoryPools.Poolable> Pools.Pool<T> wrap(
      Pools.Pool<T> pool,
      FactoryPools.Factory<T> factory) {
    // Items get no cleanup on release. Only the StateVerifier flag is updated.
    return wrapWith(pool, factory, emptyResetter());
  }

  /**
   * Wraps the given pool with the given factory and returns a new pool that will use the factory to
   * create new instances when the pool is empty.
   *
   * @param pool          The pool to wrap.
   * @param factory       The factory to use to create new instances.
   * @param resetter      The resetter to reset items returned to the pool.
   * @param <T>           The type of object the pool will contain.
   */
  @SuppressWarnings("WeakerAccess")
  public static <T> Pools.Pool<T> wrapWith(
      Pools.Pool<T> pool,
      FactoryPools.Factory<T> factory,
      FactoryPools.Resetter<T> resetter) {
    // Each call builds a new wrapper. The given pool is not copied, so all wrappers over one pool
    // share its items.
    return new FactoryPools.FactoryPool<>(pool, factory, resetter);
  }

  /**
   * Singleton to avoid creating many identical Resetters.
   */
  @SuppressWarnings("unchecked")
  public static <T> FactoryPools.Resetter<T> emptyResetter() {
    // Returns the same shared instance on every call, so no new Resetter is allocated per pool.
    return (FactoryPools.Resetter<T>) NO_OP_RESETTER;
  }

  /**
   * Creates and returns a new pool with the given size and the given {@link Factory}
   * used to create new objects.
   *
   * @param size          The maximum number of instances the pool will hold.
   * @param factory       The factory to use to create new instances for the pool.
   * @param <T>           The type of object the pool will contain.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T extends Poolable> Pools.Pool<T> create(int size, FactoryPools.Factory<T> factory) {
    // size is passed straight to q0.g_2 as the maximum number of instances held.
    return FactoryPools.wrap(new Pools.SynchronizedPool<T>(size), factory);
  }

  /**
   * Creates new instances of objects.
   *
   * @param <T> The type of object that instances of this class will create.
   */
  public interface Factory<T> {
    /**
     * Returns a new instance of the object.
     */
    T create();
  }

  /**
   * Wraps a {@link q0.e_2}, creating new items with a {@link Factory} when it is empty and
   * resetting items as they are released.
   * <p>
   * Items that implement {@link Poolable} have their {@link StateVerifier} marked through
   * {@link StateVerifier#setInUse(boolean)} on every acquire and release.
   *
   * @param <T> The type of data this pool can contain.
   */
  public static final class FactoryPool<T> implements Pools.Pool<T> {
    /**
     * Called only when the delegate hands back null.
     */
    public final FactoryPools.Factory<T> factory;
    /**
     * Runs on every release, before the item is handed to the delegate.
     */
    public final FactoryPools.Resetter<T> resetter;
    public final Pools.Pool<T> delegate;

    public FactoryPool(
        Pools.Pool<T> pool,
        FactoryPools.Factory<T> factory,
        FactoryPools.Resetter<T> resetter) {
      this.delegate = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    // Acquires an item from the delegate, creating one if the delegate is empty.
    @Override
    public T acquire() {
      // A null result means the delegate has nothing to give, so a new instance is made below.
      T result = delegate.acquire();
      if (result == null) {
        result = factory.create();
        // Level 2 is Log.VERBOSE, so this message appears only when verbose logging is enabled for
        // the "FactoryPools" tag.
        if (Log.isLoggable("FactoryPools",2)) {
          Log.v("FactoryPools","Created new "
              + result.getClass());
        }
      }
      // Clears the released flag on both reused and newly created items, so throwIfReleased passes
      // while the caller holds it.
      if (result instanceof FactoryPools.Poolable) {
        ((FactoryPools.Poolable) result).getStateVerifier().setInUse(false);
      }
      return result;
    }

    // Resets the item and releases it to the delegate.
    @Override
    public boolean release(T instance) {
      // Marks the item as released before it is reset. From this point throwIfReleased on it
      // throws.
      if (instance instanceof FactoryPools.Poolable) {
        ((FactoryPools.Poolable) instance).getStateVerifier().setInUse(true);
      }
      resetter.reset(instance);
      // Returns the delegate's result. The item is marked released and reset whether or not the
      // delegate keeps it.
      return delegate.release(instance);
    }
  }
  /**
   * Resets objects before they enter a pool.
   *
   * @param <T> The type of object that will be reset.
   */
  public interface Resetter<T> {
    /**
     * Implementations should return the object to a reusable state. It may be handed out again by
     * a later acquire.
     */
    void reset(T object);
  }

  /**
   * Objects that expose a {@link StateVerifier} so that a pool can mark them as released or in use.
   */
  public interface Poolable {
    /**
     * Returns the {@link StateVerifier} associated with this {@link Poolable}.
     */
    StateVerifier getStateVerifier();
  }

  public static <T> Pools.Pool<List<T>> createListPool() {
    // Default used when no size is given: at most 20 lists are held.
    final int DEFAULT_POOL_SIZE = 20;
    return createListPoolWithSize(DEFAULT_POOL_SIZE);
  }

  public static <T> Pools.Pool<List<T>> createListPoolWithSize(int size) {
    return wrapWith(
        new Pools.SynchronizedPool<List<T>>(size),
        new FactoryPools.Factory<List<T>>() {
          @Override
          public List<T> create() {
            // Runs only when the pool is empty. Otherwise a cleared list is reused.
            return new ArrayList<>();
          }
        },
        new FactoryPools.Resetter<List<T>>() {
          @SuppressWarnings({"unchecked"})
          @Override
          public void reset(List<T> object) {
              // Empties the list so the next acquirer gets no stale items. ArrayList.clear keeps
              // the backing capacity for reuse.
              object.clear();
          }
        });
  }
}
