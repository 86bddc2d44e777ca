package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;

/** A loaded TopOn interstitial, shown in the Activity it was loaded with. */
public class ToponInterstitialAd {
    private final ATInterstitial interstitial;
    private InterstitialAdLoader loader;
    private Activity activity;

    public ToponInterstitialAd(ATInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    public void setLoader(InterstitialAdLoader loader) {
        this.loader = loader;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        interstitial.show(activity);
    }
}
