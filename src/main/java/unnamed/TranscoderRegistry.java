/*
 * Keeps an ordered list of Glide transcoders keyed by data class and resource class, and answers
 * lookups against it. register appends. When the data class is already assignable to the requested
 * resource class, findTranscodeClasses and getTranscoder return at once; otherwise they scan
 * entries in registration order using subtype matching. All three methods are synchronized on the
 * registry, so registration and lookup never interleave.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Z: Data 输出类型，R：资源抽象类型。
 * Transcoder 转码相关的注册和获取 API.
 */
public class TranscoderRegistry {

    /**
     * Order matters: getTranscoder returns the first matching entry.
     */
    private final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    public synchronized <Z, R> void register(@NonNull Class<Z> dataClass,
                                             @NonNull Class<R> resourceClass,
                                             @NonNull ResourceTranscoder<Z, R> transcoder) {
        transcoders.add(new TranscoderEntry<>(dataClass, resourceClass, transcoder));
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> findTranscodeClasses(@NonNull Class<Z> dataClass,
                                                                   @NonNull Class<R> resourceClass) {

        List<Class<R>> result = new ArrayList<>();
        // For example, data BitmapDrawable requested as Drawable needs no transcoder, and the
        // result holds only Drawable.
        if (resourceClass.isAssignableFrom(dataClass)) {
            // 可直接赋值时无需转码，只返回目标类型本身。
            result.add(resourceClass);
            return result;
        }

        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, resourceClass)) {
                // Adds one copy of resourceClass per matching entry, so two matches give a
                // two-element list and none gives an empty list.
                result.add(resourceClass);
            }
        }
        return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
        if (resourceClass.isAssignableFrom(dataClass)) {
            // Glide's UnitTranscoder returns its input unchanged, which fits the identity case
            // above.
            return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
        }

        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, resourceClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }

        // Reached only when neither the identity case nor any entry applies.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + dataClass + "" + resourceClass);
    }

    private static final class TranscoderEntry<Z, R> {
        private final Class<Z> dataClass;
        private final Class<R> resourceClass;
        final ResourceTranscoder<Z, R> transcoder;

        TranscoderEntry(@NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        /**
         * The entry's data class must be the query's data class or a supertype of it, and the
         * query's resource type must be the entry's resource class or a supertype of it. For
         * example, an entry Bitmap to BitmapDrawable matches a query for Bitmap to Drawable.
         */
        public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceType) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceType.isAssignableFrom(this.resourceClass);
        }
    }
}
