package unnamed;

/** The AdColony banner loader's base: its banner view's opened and closed events. */
public abstract class AdColonyBannerLoader extends AdColonyInitializer {

    /** The banner opened: it is on screen. */
    void resumeAd() {
        show();
    }

    void handleAdClosed() {
        destroy();
    }
}
