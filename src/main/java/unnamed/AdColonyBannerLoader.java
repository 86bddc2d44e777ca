/*
 * Banner loader that shows again on resume and destroys itself when the ad closes.
 */
package unnamed;

public abstract class AdColonyBannerLoader extends AdColonyInitializer {

    void resumeAd() {
        show();
    }

    void handleAdClosed() {
        destroy();
    }
}
