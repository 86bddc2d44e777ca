/*
 * Configures Glide. applyOptions installs a ResourceLruCache sized by MemorySizeCalculator for the
 * current device, and registerComponents adds the project's loaders, encoder, decoder, rewinder
 * and transcoder. Entries added with prepend are tried before Glide's built-in ones for the same
 * types, so asset Uris, URLs and files go through these classes first.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Registered in the manifest (meta-data with the value "GlideModule").
 */
public final class ProjectGlideModule extends GlideConfigModule implements LegacyGlideRegistrar {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        builder.setMemoryCache(new ResourceLruCache(new MemorySizeCalculator.Builder(context).build().getMemoryCacheSize()));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        AssetManager assets = context.getAssets();
        // Each call returns the registry, so the chain registers components in order; among
        // prepends for the same model and data pair, a later one is placed ahead of an earlier
        // one. The final Drawable-to-byte[] transcoder lets Glide deliver loaded drawables when
        // byte[] is requested.
        registry.prepend(Uri.class, InputStream.class, new AssetUriLoader.StreamFactory(assets))
                .prepend(Uri.class, ParcelFileDescriptor.class, new AssetUriLoader.FileDescriptorFactory(assets))
                .prepend(URL.class, InputStream.class, new UrlModelLoader.UrlLoaderFactory())
                .prepend(InputStream.class, new StreamEncoder(glide.getArrayPool()))
                .prepend(File.class, File.class, new FileResourceLoader())
                .prepend(Drawable.class, Drawable.class, new DrawableResourceDecoder())
                .register(new ByteBufferRewinder.Factory())
                .register(Drawable.class, byte[].class, new DrawableBytesTranscoder(glide.getBitmapPool(),
                        new BitmapBytesTranscoder(), new GifDrawableBytesTranscoder()));
    }
}
