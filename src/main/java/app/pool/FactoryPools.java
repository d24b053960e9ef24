/*
 * Object pool wrapper that creates instances on demand when the pool runs dry and resets them on
 * release. For Poolable objects it also keeps an inPool flag on their pool state, matching whether
 * they were last acquired or released. create builds the common case: a SimplePool holding at most
 * n released instances, with a resetter that does nothing.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    // Resetter that leaves released objects unchanged.
    public static final Resetter<Object> noopResetter = new Resetter<Object>() {
        @Override
        public void reset(Object item) {
        }
    };

    public static <T extends Poolable> Pools.Pool<T> create(int n, Factory<T> factory) {
        // The raw Resetter cast lets the Object-typed noopResetter serve any T; with create(10,
        // f), acquire on an empty pool calls f.create().
        return new ResettingPool<T>(new Pools.SimplePool<T>(n), factory, (Resetter) noopResetter);
    }

    public static final class ResettingPool<T>
    implements Pools.Pool<T> {
        public final Pools.Pool<T> delegate;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(Pools.Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Takes an instance from the pool, creating a new one when the pool is empty.
        @Override
        public T acquire() {
            T instance = this.delegate.acquire();
            if (instance == null) {
                instance = this.factory.create();
                // The class name is built only when verbose logging is enabled.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }
            // getPoolState must return a PoolState.Default, or this cast throws
            // ClassCastException; non-Poolable instances come back with no flag change.
            if (instance instanceof Poolable) {
                ((PoolState.Default) ((Poolable) instance).getPoolState()).inPool = false;
            }
            return instance;
        }

        // Returns an instance to the pool after resetting it.
        @Override
        public boolean release(T item) {
            if (item instanceof Poolable) {
                ((PoolState.Default) ((Poolable) item).getPoolState()).inPool = true;
            }
            this.resetter.reset(item);
            // SimplePool returns false when it is already full and throws IllegalStateException if
            // the same item is released twice.
            return this.delegate.release(item);
        }
    }

    public static interface Factory<T> {
        public T create();
    }

    public static interface Poolable {
        public PoolState getPoolState();
    }

    public static interface Resetter<T> {
        public void reset(T item);
    }

}
