/*
 * Wraps an object pool so that an empty pool falls back to a factory instead of yielding null. For
 * instances implementing Poolable, the flag in their pool state is set to true on release and to
 * false on acquire. Every released instance passes through a resetter before it is offered back.
 * create builds such a pool with a resetter that does nothing.
 */
package app.pool;

import android.util.Log;

public final class FactoryPools {

    /**
     * Because this resetter does nothing, released objects keep their field values until whoever
     * takes them next overwrites them.
     */
    public static final Resetter<Object> resetter = new Resetter<Object>() {
        @Override
        public void reset(Object instance) {
        }
    };

    public static <T extends Poolable> d0.h.i.c<T> create(int size, FactoryPools.Factory<T> factory) {
        d0.h.i.e pool = new d0.h.i.e<>(size);
        Resetter resetter = FactoryPools.resetter;
        return new FactoryPools.FactoryPool<>(pool, factory, resetter);
    }

    public interface Resetter<T> {
        void reset(T instance);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        g.d.a.s.k.d getPoolState();
    }

    public static final class FactoryPool<T> implements d0.h.i.c<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final d0.h.i.c<T> pool;

        @Override
        public boolean a(T instance) {
            if (instance instanceof Poolable) {
                // flag the instance as back in the pool
                ((g.d.a.s.k.d.b) ((Poolable) instance).getPoolState()).a = true;
            }

            resetter.reset(instance);
            return this.pool.a(instance);
        }

        @Override
        public T b() {
            T result = this.pool.b();
            // A null from the underlying pool means it was empty, so the factory makes a fresh
            // instance. It is logged only when the FactoryPools tag allows verbose level 2.
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    StringBuilder message = new StringBuilder();
                    Log.v("FactoryPools", message.append("Created new ").append(result.getClass()).toString());
                }
            }

            if (result instanceof Poolable) {
                // flag the instance as handed out
                ((g.d.a.s.k.d.b) ((Poolable) result).getPoolState()).a = false;
            }

            return result;
        }

        public FactoryPool(d0.h.i.c<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }
    }
}
