// Stand-in for the ironSource mediation SDK (com.ironsource, an obfuscated build), which no registry serves: called members only, no network, no drawing.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import unnamed.BannerAdListener;

public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    BannerAdListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public ISBannerSize getSize() {
        return size;
    }

    public void setBannerListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void removeBannerListener() {
        listener = null;
    }
}
