/*
 * Caches Glide LoadPath objects per combination of data, resource and transcode class. put stores
 * a shared empty sentinel when given null, so get can tell a combination known to have no path
 * (isEmptyPath is true) from one never recorded (get returns null). get reuses a single
 * MultiClassKey through an atomic reference instead of allocating a key per lookup. Access to the
 * map itself is synchronized on the map.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DecodePathCache {
    // Stored for class combinations that have no usable path
    private static final LoadPath<?, ?, ?> EMPTY_DECODE_PATH;

    static {
        EMPTY_DECODE_PATH = new LoadPath<>(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(
                        new DecodePath<>(
                                Object.class,
                                Object.class,
                                Object.class,
                                Collections.emptyList(),
                                new UnitTranscoder<>(),
                                null
                        )),
                null);
    }

    private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> decodePaths = new ArrayMap<>();

    private final AtomicReference<MultiClassKey> lastKeyRef = new AtomicReference<>();

    private MultiClassKey getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) hands the spare key to one thread only; a concurrent caller sees null
        // and allocates its own key, so no key is mutated by two threads at once.
        MultiClassKey key = lastKeyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
        return EMPTY_DECODE_PATH.equals(path);
    }

    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath result;
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (decodePaths) {
            result = (LoadPath<Data, TResource, Transcode>) decodePaths.get(key);
        }
        // The key goes back for reuse only after the lookup has finished. It is never stored in
        // the map, because put always builds a fresh key.
        lastKeyRef.set(key);
        return result;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                    @Nullable LoadPath<?, ?, ?> path) {
        synchronized (decodePaths) {
            // A null path is recorded as the sentinel, so the lookup result for this combination
            // is remembered as having no path.
            decodePaths.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_DECODE_PATH : path);
        }
    }
}
