// Stand-in for the Mintegral SDK (com.mbridge.msdk), which no registry serves: called members only, no network, no drawing.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandIn;

public class MBBannerView extends FrameLayout {
    private BannerAdListener listener;
    private BannerSize bannerSize;
    private String placementId;
    private String unitId;
    private int refreshTime;
    private boolean allowShowCloseBtn;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize bannerSize, String placementId, String unitId) {
        this.bannerSize = bannerSize;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRefreshTime(int seconds) {
        this.refreshTime = seconds;
    }

    public void setAllowShowCloseBtn(boolean allow) {
        this.allowShowCloseBtn = allow;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    private boolean impressionLogged;

    /** Answers onLoadSuccessed on the main looper; the impression comes when the banner is on screen. */
    public void load() {
        final String error = StandIn.takeLoadError();
        StandIn.post(() -> {
            if (listener == null) return;
            if (error != null) {
                listener.onLoadFailed(error);
            } else {
                listener.onLoadSuccessed();
            }
        });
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
