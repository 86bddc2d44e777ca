/*
 * Registers Glide model loader factories and hands out, for each model object, the loaders that
 * accept it. register adds to a MultiLoaderFactory and empties the per-class cache.
 * getCachedLoaders builds and caches an unmodifiable loader list the first time a model class is
 * requested, and getLoaders filters that list with each loader's handles check. Registration and
 * cache access share the instance lock.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoaderRegistry {
  private final MultiLoaderFactory factory;
  private final ModelLoaderCache cache = new ModelLoaderCache();

  public LoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
    this(new MultiLoaderFactory(throwableListPool));
  }

  private LoaderRegistry(@NonNull MultiLoaderFactory factory) {
    this.factory = factory;
  }

  public synchronized <Model, Data> void register(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    this.factory.add(modelClass, dataClass, factory);
    // Clearing forces the next lookup for any model class to rebuild its list, so the new factory
    // is included.
    cache.clear();
  }

  @NonNull
  public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
    return factory.getDataClasses(modelClass);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public <A> List<ModelLoader<A, ?>> getLoaders(@NonNull A model) {
    // The cache is keyed on the runtime class of the model, not on a declared type.
    List<ModelLoader<A, ?>> modelLoaders = getCachedLoaders(getModelClass(model));
    int size = modelLoaders.size();
    @SuppressWarnings("unchecked")
    List<ModelLoader<A, ?>> filteredLoaders = Collections.<ModelLoader<A, ?>>emptyList();
    boolean isEmpty = true;
    for (int i = 0; i < size; i++) {
      ModelLoader<A, ?> loader = modelLoaders.get(i);
      if (loader.handles(model)) {
        if (isEmpty) {
          // The capacity fits the worst case: with 5 loaders and the first match at index 2, at
          // most 3 can match.
          filteredLoaders = new ArrayList<>(size - i);
          isEmpty = false;
        }

        filteredLoaders.add(loader);
      }
    }

    // When no loader handles the model, the shared immutable empty list is returned, so callers
    // must not add to it.
    return filteredLoaders;
  }

  @NonNull
  private synchronized <A> List<ModelLoader<A, ?>> getCachedLoaders(@NonNull Class<A> modelClass) {
    List<ModelLoader<A, ?>> loaders = cache.get(modelClass);
    if (loaders == null) {
      // Lookup and insert happen under the same lock, so put never meets an existing entry on this
      // path.
      loaders = Collections.unmodifiableList(factory.build(modelClass));
      cache.put(modelClass, loaders);
    }

    return loaders;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  private static <A> Class<A> getModelClass(@NonNull A model) {
    return (Class<A>) model.getClass();
  }

  private static class ModelLoaderCache {
    private final Map<Class<?>, CachedLoaders<?>> entries = new HashMap<>();

    public void clear() {
      entries.clear();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
      CachedLoaders<Model> cached = (CachedLoaders<Model>) entries.get(modelClass);
      return cached == null ? null : cached.loaders;
    }

    public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
      CachedLoaders<?> previous = entries.put(modelClass, new CachedLoaders<>(loaders));
      if (previous != null) {
        // A second put for one class is rejected; clear must run before that class is cached
        // again.
        throw new IllegalStateException("Already cached loaders for model: " + modelClass);
      }
    }

    private static class CachedLoaders<Model> {
      final List<ModelLoader<Model, ?>> loaders;

      public CachedLoaders(List<ModelLoader<Model, ?>> loaders) {
        this.loaders = loaders;
      }
    }
  }
}
