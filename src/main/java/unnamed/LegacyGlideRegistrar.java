/*
 * Deprecated extension of Glide's module contract that redeclares its two hooks: one adjusts the
 * builder's options before Glide is built, the other registers components in the registry.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

/**
 * A legacy interface for configuring Glide and registering its components.
 */
@Deprecated
public interface LegacyGlideRegistrar extends GlideModule {

  void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);

  void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry);
}
