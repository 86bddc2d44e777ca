// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk), which no registry serves: called members only, no network, no drawing.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

/**
 * Unlike Pangle, which loads over the network and reports real playback, each load here succeeds
 * unless StandIn.takeLoadError gives an error, and a show fires one fixed callback run with
 * nothing drawn.
 */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener) -> {
            StandIn.answer(StandIn.takeLoadError(), listener, (l, e) -> l.onError(40000, e), l -> {
                l.onRewardVideoAdLoad(new RewardVideo());
                l.onRewardVideoCached();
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
            StandIn.answer(StandIn.takeShowError(), listener, (l, e) -> l.onVideoError(), l -> {
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardVerify(true, 1, "");
                l.onAdClose();
            });
        }
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
