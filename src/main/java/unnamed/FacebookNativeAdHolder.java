/*
 * Keeps the given Facebook NativeAd in a public final field.
 */
package unnamed;

import com.facebook.ads.NativeAd;

public class FacebookNativeAdHolder {
    public final NativeAd nativeAd;

    public FacebookNativeAdHolder(NativeAdLoader loader, NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
