// Stand-in for the ironSource mediation SDK (com.ironsource, an obfuscated build), which no registry serves: called members only, no network, no drawing.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** The banner listener of this obfuscated build: loaded, failed, clicked. */
public interface BannerListener {
    void onBannerAdLoaded();

    void onLoadFailed(IronSourceError error);

    void onAdLoaded();
}
