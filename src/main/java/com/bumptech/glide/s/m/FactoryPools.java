package com.bumptech.glide.s.m;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

import java.util.ArrayList;
import java.util.List;

/** Provides factory methods for producing default {@link Pool} implementations. */
public final class FactoryPools {
    /**
     * One shared instance serves every type; it holds no state.
     */
    private static final Resetter<Object> NOOP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    /**
     * Poolable objects get the no-op resetter; their only tracked state is the recycled flag that
     * FactoryPool sets.
     */
    private static <T extends Poolable> Pool<T> poolWithResetter(Pool<T> pool, Factory<T> factory) {
        return createPool(pool, factory, FactoryPools.noopResetter());
    }

    private static <T> Pool<T> createPool(
            Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> noopResetter() {
        // The cast holds for every T because reset never touches its argument.
        return (Resetter<T>) FactoryPools.NOOP_RESETTER;
    }

    /**
     * Returns a non thread safe fixed size pool that uses the {@link com.bumptech.glide.s.m.FactoryPools.Poolable}
     * interface to reset recycled objects.
     *
     * @param size The number of objects the pool will hold.
     * @param factory The factory that will be used to allocate new instances.
     */
    public static <T extends Poolable> Pool<T> poolable(int size, Factory<T> factory) {
        return poolWithResetter(new SimplePool<T>(size), factory);
    }

    /**
     * Returns a new fixed size unsynchronized pool for {@link java.util.List} objects that holds up to 20 lists.
     *
     * @param <T> The type of list to be pooled.
     * @see #listPool(int)
     */
    public static <T> Pool<List<T>> list() {
        // Holds up to 20 lists.
        return FactoryPools.listPool(20);
    }

    /**
     * Returns a new fixed size unsynchronized pool for {@link java.util.List} objects.
     * Lists are cleared before they are returned to the pool.
     *
     * @param size the maximum number of {@link java.util.List}s to hold in the pool
     * @param <T> The type of list to be pooled.
     */
    public static <T> Pool<List<T>> listPool(int size) {
        return createPool(
                new SimplePool<List<T>>(size),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Cleared on release so a reused list always starts empty.
                        object.clear();
                    }
                });
    }

    /**
     * Allows implementing classes to reset themselves before being re-added to the pool.
     *
     * @param <T> The type of object that will be held in the pool and reset.
     */
    public interface Resetter<T> {

        /**
         * Called before the object is re-added to the pool and should reset any internal state the class
         * has to ensure the object is usable if returned again to the pool.
         *
         * @param object The object to reset.
         */
        void reset(T object);
    }

    /**
     * A Factory interface for creating new instances to be added to an {@link Pool} on demand.
     *
     * @param <T> The type of object this factory can produce.
     */
    public interface Factory<T> {
        /** Returns a new instance of the type this factory creates. */
        T create();
    }

    /** An interface for verifying state of objects and allowing them to set if they are pooled or not. */
    public interface Poolable {
        /** Returns the state verifier for this object. */
        StateVerifier getStateVerifier();
    }

    /**
     * Wraps another pool, filling misses from a factory and resetting objects when they are
     * released.
     */
    private static final class FactoryPool<T> implements Pool<T> {
        private final Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T instance){
            // The object is marked recycled before it is reset. The reset also happens before the
            // object goes to the wrapped pool, so it runs whatever that pool does with it. The
            // call returns the wrapped pool's own result.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }

        @Override
        public T acquire(){
            T result = pool.acquire();
            // A null from the wrapped pool means nothing is stored, so a fresh instance comes from
            // the factory; acquire() returns null only if the factory does.
            if (result == null) {
                result = factory.create();
                // Guarded so the class-name string is built only when verbose logging is on.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The recycled flag is cleared on every object handed out, whether it was reused or
            // new.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false);
            }
            return result;
        }
    }
}
