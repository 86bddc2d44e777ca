/*
 * Wraps an ATInterstitial and shows it on the activity stored earlier. setActivity must come
 * before show, because show passes whatever activity is stored at that moment. setLoader keeps
 * nothing.
 */
package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;

public class ToponInterstitialAd {
    private final ATInterstitial interstitial;
    private Activity activity;

    public ToponInterstitialAd(ATInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    public void setLoader(InterstitialAdLoader loader) {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        interstitial.show(activity);
    }
}
