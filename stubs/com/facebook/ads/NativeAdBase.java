// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves: called members only, no network, no drawing.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    private boolean invalidated;

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        config.answer(this, l -> {
            l.onMediaDownloaded(this);
            l.onAdLoaded(this);
        });
    }

    public void unregisterView() {
    }

    public void destroy() {
        invalidated = true;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public static class NativeLoadAdConfig extends AdLoadConfig<NativeAdListener, NativeLoadAdConfig> {
    }
}
