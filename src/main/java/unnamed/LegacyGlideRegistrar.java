package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

/**
 * A legacy interface for configuring Glide and registering its components.
 */
@Deprecated
public interface LegacyGlideRegistrar {

  void registerModels(@NonNull Context context, @NonNull com.bumptech.glide.K7dl7sb builder);

  void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.mxP3 glide,
      @NonNull Registry registry);
}
