// Stand-in for the Mintegral SDK (com.mbridge.msdk), which no registry serves: called members only, no network, no drawing.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandIn;

public class MBBannerView extends FrameLayout {
    private BannerAdListener listener;
    private boolean impressionLogged;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize bannerSize, String placementId, String unitId) {
    }

    /**
     * Ignored here, so the banner never refreshes, unlike Mintegral.
     */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /** The impression comes when the banner is on screen. */
    public void load() {
        StandIn.answer(StandIn.takeLoadError(), listener, BannerAdListener::onLoadFailed, BannerAdListener::onLoadSuccessed);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && !impressionLogged) {
            impressionLogged = true;
            StandIn.post(() -> listener.onLogImpression());
        }
    }
}
