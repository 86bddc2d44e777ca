package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Gt;
import com.bumptech.glide.load.engine.bitmap_recycle.M8n8Y;
import com.bumptech.glide.load.resource.bitmap.K7dl7sb;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A {@link Transcoder} that transcodes any {@link Drawable}s that it handles to bytes by passing
 * them to the bitmap transcoder or the gif transcoder depending on their type.
 */
public final class DrawableBytesTranscoder implements Transcoder<Drawable, byte[]> {
  private final M8n8Y bitmapPool;
  private final Transcoder<Bitmap, byte[]> bitmapTranscoder;
  private final Transcoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(
      @NonNull M8n8Y bitmapPool,
      @NonNull Transcoder<Bitmap, byte[]> bitmapTranscoder,
      @NonNull Transcoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Nullable
  @Override
  public Gt<byte[]> transcode(@NonNull Gt<Drawable> toTranscode,
      @NonNull com.bumptech.glide.load.M8n8Y options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      return bitmapTranscoder.transcode(K7dl7sb
              .B3b73Uq(((BitmapDrawable) drawable).getBitmap(), bitmapPool),
          options);
    } else if (drawable instanceof GifDrawable) {
      return gifTranscoder.transcode(
          toGifResource(toTranscode), options);
    } else {
      return null;
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @NonNull
  private static Gt<GifDrawable> toGifResource(
      @NonNull Gt<Drawable> toTranscode) {
    return (Gt<GifDrawable>) (Gt) toTranscode;
  }
}
