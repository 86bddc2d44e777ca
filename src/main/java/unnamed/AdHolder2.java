package unnamed;

import com.facebook.ads.NativeAd;

/** A loaded Facebook native ad and the loader it came from. */
public class AdHolder2 {
    public final NativeAdLoader loader;
    public final NativeAd nativeAd;

    public AdHolder2(NativeAdLoader loader, NativeAd nativeAd) {
        this.loader = loader;
        this.nativeAd = nativeAd;
    }
}
