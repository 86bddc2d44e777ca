/*
 * LRU cache keyed by a model plus a width and height, built on Glide's LruCache. Keys come from a
 * static pool so that lookups do not allocate. get borrows a key, probes the cache and returns the
 * key to the pool. put hands its key to the cache, which sends it back to the pool when the entry
 * is evicted.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Queue;

public class MultiKeyCache<A, B> {

    /**
     * The size passed to the constructor is the LruCache limit.
     */
    private final com.bumptech.glide.util.LruCache<MultiKey<A>, B> cache;

    public MultiKeyCache(long size) {
        cache = new com.bumptech.glide.util.LruCache<MultiKey<A>, B>(size) {
            @Override
            protected void onItemEvicted(@NonNull MultiKey<A> key, @Nullable B item) {
                // The cache owns the keys it stores, so eviction is where they go back to the
                // pool.
                key.recycle();
            }
        };
    }

    @Nullable
    public B get(A model, int width, int height) {
        MultiKey<A> key = MultiKey.obtain(model, width, height);
        B result = cache.get(key);
        // The key was only a probe, so it goes straight back to the pool; result is already read.
        key.recycle();
        return result;
    }

    public void put(A model, int width, int height, B result) {
        MultiKey<A> key = MultiKey.obtain(model, width, height);
        // No recycle here, because the cache now holds this key.
        cache.put(key, result);
    }

    @VisibleForTesting
    static final class MultiKey<A> {
        /**
         * One pool is shared by every type argument, and all access to it is guarded by
         * synchronizing on it.
         */
        private static final Queue<MultiKey<?>> pool = com.bumptech.glide.util.Util.createQueue(0);
        private A model;
        private int width;
        private int height;

        static <A> MultiKey<A> obtain(A model, int width, int height) {
            MultiKey<A> key;

            synchronized (pool) {
                // The unchecked cast is harmless because init overwrites every field before the
                // key is used.
                key = (MultiKey<A>) pool.poll();
            }

            if (key == null) {
                key = new MultiKey<>();
            }

            key.init(model, width, height);
            return key;
        }

        private MultiKey() {
        }

        private void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof MultiKey) {
                MultiKey<?> other = (MultiKey<?>) o;
                return width == other.width
                        && height == other.height
                        && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: height 2, width 3 and model hash h give 31*2+3 = 65, then 31*65+h = 2015+h.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }

        public void recycle() {
            synchronized (pool) {
                pool.offer(this);
            }
        }
    }
}
