package unnamed;

import com.facebook.ads.NativeAd;

public class AdHolder2 {
    public final NativeAd nativeAd;

    public AdHolder2(NativeAdLoader loader, NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
