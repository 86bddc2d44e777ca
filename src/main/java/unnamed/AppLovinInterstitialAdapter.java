/*
 * Shows an AppLovin interstitial dialog held by the base wrapper. Callers fill the public fields
 * before show(): the listeners are attached to the dialog field, and if a preloaded ad is set the
 * wrapped dialog renders it, otherwise the wrapped dialog's plain show() is called.
 */
package unnamed;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.melbelio.im.ad.AdStringHelper;

public class AppLovinInterstitialAdapter extends BaseAdWrapper<AppLovinInterstitialAdDialog> {

    public AppLovinInterstitialAdDialog dialog;
    public AppLovinAd                   ad;
    public AppLovinAdDisplayListener    displayListener;
    public AppLovinAdVideoPlaybackListener  videoPlaybackListener;
    public AppLovinAdClickListener          clickListener;

    public AppLovinInterstitialAdapter(AppLovinInterstitialAdDialog adView) {
        super(adView);
    }

    @Override
    public void show() {
        // Listeners go on the dialog field, which is separate from the dialog passed to the
        // constructor. If that field is null, no listeners are set.
        if (dialog != null) {
            dialog.setAdClickListener(clickListener);
            dialog.setAdDisplayListener(displayListener);
            dialog.setAdVideoPlaybackListener(videoPlaybackListener);
        }
        // The ad field here shadows the base class field, so super.ad names the wrapped dialog,
        // not this AppLovinAd.
        if (ad != null) {
            super.ad.showAndRender(ad);
            DebugLog.debug(AdStringHelper.decode(""), AdStringHelper.decode(""));
        } else {
            super.ad.show();
            DebugLog.debug(AdStringHelper.decode(""), AdStringHelper.decode(""));
        }
    }

    @Override
    protected void release() {
        super.release();
    }
}
