/*
 * Keeps an ordered list of (model class, data class, factory) entries and builds Glide
 * ModelLoaders from them. Matching uses assignability, so an entry registered for a supertype also
 * serves its subtypes, and registration order decides which loader sees a model first. The
 * two-class build returns a lone match directly, wraps several matches in one delegating loader,
 * and throws when nothing matches.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The model-loader factory behind {@link LoaderRegistry}: Glide's MultiModelLoaderFactory with the
 * registration and lookup members that Glide keeps package-private.
 */
public class MultiLoaderFactory extends MultiModelLoaderFactory {
    /**
     * Guarded by the instance lock, since every method that touches it is synchronized.
     */
    private final List<Entry<?, ?>> entries = new ArrayList<>();

    public MultiLoaderFactory(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        super(throwableListPool);
    }

    public synchronized <M, D> void add(@NonNull Class<M> modelClass, @NonNull Class<D> dataClass,
                                        @NonNull ModelLoaderFactory<? extends M, ? extends D> factory) {
        // Duplicates are not checked, so adding the same triple twice yields two loaders on each
        // build.
        entries.add(new Entry<>(modelClass, dataClass, factory));
    }

    /**
     * With entries (Object, InputStream), (String, InputStream) and (String, File), asking for
     * String.class gives [InputStream, File]; the second InputStream is skipped because it is
     * already present.
     */
    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    /**
     * Unlike the two-class overload, this returns an empty list instead of throwing when nothing
     * matches, and it builds a new loader from each matching factory on every call.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <A> List<ModelLoader<A, ?>> build(@NonNull Class<A> modelClass) {
        List<ModelLoader<A, ?>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (entry.modelClass.isAssignableFrom(modelClass)) {
                // Each factory receives this instance as its MultiModelLoaderFactory.
                loaders.add((ModelLoader<A, ?>) entry.factory.build(this));
            }
        }
        return loaders;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <M, D> ModelLoader<M, D> build(@NonNull Class<M> modelClass, @NonNull Class<D> dataClass) {
        final List<ModelLoader<M, D>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                loaders.add((ModelLoader<M, D>) entry.factory.build(this));
            }
        }
        // For this overload, no matching entry is an error rather than an empty result.
        if (loaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
        }
        if (loaders.size() == 1) {
            return loaders.get(0);
        }
        // With several matches, the combined loader asks them in registration order and returns
        // the first non-null LoadData; handles is true if any one of them handles the model.
        return new ModelLoader<M, D>() {
            @Nullable
            @Override
            public LoadData<D> buildLoadData(@NonNull M model, int width, int height, @NonNull Options options) {
                for (ModelLoader<M, D> loader : loaders) {
                    if (loader.handles(model)) {
                        LoadData<D> data = loader.buildLoadData(model, width, height, options);
                        // A loader that claims the model but produces null lets the next one try;
                        // a null return overall means none could.
                        if (data != null) {
                            return data;
                        }
                    }
                }
                return null;
            }

            @Override
            public boolean handles(@NonNull M model) {
                for (ModelLoader<M, D> loader : loaders) {
                    if (loader.handles(model)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    private static class Entry<M, D> {
        final Class<M> modelClass;
        final Class<D> dataClass;
        final ModelLoaderFactory<? extends M, ? extends D> factory;

        Entry(Class<M> modelClass, Class<D> dataClass, ModelLoaderFactory<? extends M, ? extends D> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}
