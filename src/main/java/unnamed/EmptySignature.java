package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A Key that adds no additional data.
 */
public final class EmptySignature implements Key {
  private static final EmptySignature instance = new EmptySignature();

  private EmptySignature() { }

  @NonNull
  public static EmptySignature getInstance() {
    return instance;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing as this Signature adds no additional data.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
