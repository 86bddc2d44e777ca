/*
 * Wraps a splash ad so it can be shown in a container and later destroyed.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.splashad.api.ATSplashAd;

public class SplashAdHolder {
    public final ATSplashAd splashAd;

    public SplashAdHolder(ATSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    public void show(ViewGroup container) {
        // The ad needs an Activity. If the container's context is not one, nothing is shown and no
        // error is raised.
        if (container.getContext() instanceof Activity) {
            splashAd.show((Activity) container.getContext(), container);
        }
    }

    public void release() {
        splashAd.onDestory();
    }
}
