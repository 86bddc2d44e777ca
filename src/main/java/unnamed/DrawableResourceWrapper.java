/*
 * Adapts a Drawable to Glide's Resource type. wrap returns null for a null drawable. The size is
 * estimated from the intrinsic dimensions at 4 bytes per pixel. recycle does nothing, so releasing
 * the drawable is left to whoever created it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

final class DrawableResourceWrapper extends DrawableResource<Drawable> {

    private DrawableResourceWrapper(Drawable drawable) {
        super(drawable);
    }

    @Nullable
    static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        return drawable != null ? new DrawableResourceWrapper(drawable) : null;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Class<Drawable> getResourceClass() {
        // Reports the drawable's runtime class, such as BitmapDrawable, rather than Drawable
        // itself.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // A 100x50 drawable gives 20000. A drawable with no intrinsic size reports -1, which can
        // give 4 or a negative product. Math.max keeps the result at least 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
