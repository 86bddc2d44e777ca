// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk), which no registry serves: called members only, no network, no drawing.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener) -> {
            final String error = StandIn.takeLoadError();
            StandIn.post(() -> {
                if (listener == null) return;
                if (error != null) {
                    listener.onError(40000, error);
                    return;
                }
                listener.onRewardVideoAdLoad(new RewardVideo());
                listener.onRewardVideoCached();
            });
        };
    }

    static class RewardVideo implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;
        private boolean shown;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            if (shown) return;
            shown = true;
            final String error = StandIn.takeShowError();
            StandIn.post(() -> {
                if (listener == null) return;
                if (error != null) {
                    listener.onVideoError();
                    return;
                }
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "");
                listener.onAdClose();
            });
        }
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
