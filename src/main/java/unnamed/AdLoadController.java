/*
 * Runs the show cycle for one placement's ads. requestAd takes the next ad from the host's queue
 * and sets loading. tryShow then either shows the ad or saves it back and resets the host. Showing
 * attaches the ad to the container passed to setContainer, so that call has to come first. The
 * callback methods log the placement id, forward the event to AdCallbackDispatcher and keep
 * displayed and lastShowTime current. The loading flag separates a failure during an active
 * request from one that arrives after the ad was shown.
 */
package unnamed;

import android.view.ViewGroup;

import com.melbelio.im.business.BusinessStringHelper;

public class AdLoadController {
    AdContext host;
    ViewGroup adContainer;
    int layoutId;
    Ad currentAd;
    AdCallbackDispatcher callbacks;
    /**
     * True from a successful show until onAdClosed, onError or a failure clears it.
     */
    boolean displayed = false;
    /**
     * Milliseconds since the epoch of the last successful show, or 0 if no ad has shown yet.
     */
    long lastShowTime = 0;
    /**
     * Set by onError when a request that is still loading fails, and cleared by onHostReady.
     */
    boolean retryPending;
    /**
     * Set by requestAd just before tryShow, and cleared by showAd, onError and failAndReset.
     */
    boolean loading;

    AdLoadController(AdContext host) {
        this.host = host;
        this.callbacks = new AdCallbackDispatcher(host);
    }

    /**
     * currentAd is set before any check so that failAndReset can save the same ad back to the
     * queue. When loading is already false, for example because onAdLoaded arrives after an error
     * cleared it, the ad is stored and the host reset without reporting an error. Otherwise the
     * checks run as initialization, then network, then privacy, and the first one that fails is
     * the one reported.
     */
    private boolean tryShow(Ad ad) {
        currentAd = ad;
        if (!this.loading) {
            if (this.retryPending) {
                DebugLog.logInfo(BusinessStringHelper.decode(""), BusinessStringHelper.decode(""));
            }
            host.adQueue().markAndSave(ad);
            host.reset();
            return false;
        }
        if (!host.isInitialized()) {
            failAndReset(AdError.create(BusinessStringHelper.decode("")));
            return false;
        }
        if (!host.hasNetwork()) {
            failAndReset(AdError.create(BusinessStringHelper.decode("")));
            return false;
        }
        if (!host.isPrivacyReady()) {
            failAndReset(AdError.create(BusinessStringHelper.decode("")));
            return false;
        }
        return showAd(ad);
    }


    private void scheduleRetry(AdContext module) {
        if (module == null || module.loadScheduler == null || module.loadScheduler.retryPolicy == null) return;
        int delay = module.loadScheduler.getRetryDelay();
        // A delay of zero or less means no retry is scheduled.
        if (delay <= 0) return;
        host.loadScheduler.timer.scheduleRetry(delay);
    }


    /**
     * The ready callback fires only when isReady holds. Either way the retry flag is cleared and a
     * retry is scheduled.
     */
    void onHostReady(AdContext module) {
        this.retryPending = false;
        scheduleRetry(module);
        if (isReady()) {
            callbacks.notifyReady();
            DebugLog.logInfo(BusinessStringHelper.decode(""), BusinessStringHelper.decode(""));
        } else {
            DebugLog.logDebug(BusinessStringHelper.decode(""), BusinessStringHelper.decode(""));
        }
    }


    public void onAdShown(Ad ad) {
        DebugLog.log(BusinessStringHelper.decode("") + host.getPlacementId());
        callbacks.notifyShown(ad);
        host.loadScheduler.timer.setDelay(0);
        this.displayed = true;
        this.lastShowTime = System.currentTimeMillis();
    }


    final boolean showAd(Ad ad) {
        if (ad == null) {
            return false;
        }
        // Clearing loading before the show means a later onError only resets displayed, and does
        // not call fail or mark a retry.
        loading = false;
        host.logEvent(BusinessStringHelper.decode("") + ad.getMeta());
        host.recordAd(ad);
        ad.attach(this.adContainer, this.layoutId);
        ad.getConfig().setRequest(host.getSession());
        final boolean success = ad.show();
        if (success) {
            this.displayed = true;
            this.lastShowTime = System.currentTimeMillis();
            onAdShown(ad);
        }
        // The ad goes back into the queue whether show returned true or false.
        host.adQueue().put(ad);
        return success;
    }

    void onAdLoaded(Ad ad) {
        DebugLog.log(BusinessStringHelper.decode("") + host.getPlacementId());

        tryShow(ad);
    }


    void onAdRewarded(Ad ad) {
        DebugLog.log(BusinessStringHelper.decode("") + host.getPlacementId());

        // currentAd is never set back to null here, so after the first tryShow every reward is
        // forwarded.
        if (currentAd != null) {
            callbacks.notifyRewarded(ad);
        }
    }


    public void onError(AdError error) {
        DebugLog.log(BusinessStringHelper.decode("") + host.getPlacementId() + BusinessStringHelper.decode(""), error.getCode() + "", BusinessStringHelper.decode("") + error.getMessage());
        // Only a failure while a request is loading reaches the error callback through fail.
        // Errors after a show only clear displayed.
        if (loading) {
            loading = false;
            retryPending = true;

            fail(error);
        }
        displayed = false;
    }


    void onAdClicked(Ad ad) {
        DebugLog.log(BusinessStringHelper.decode("") + host.getPlacementId());
        callbacks.notifyClicked(ad);
    }


    boolean requestAd() {
        // An empty queue returns false with the most specific reason found. An exception while
        // reading the request settings is swallowed, and the checks continue. Initialization and
        // privacy failures skip the error callback. Any other case gets a generic error with the
        // callback.
        final Ad next = host.adQueue().getItem();
        if (next == null) {
            try {
                if (!host.getAdRequest().settings.enabled) {
                    fail(AdError.create(BusinessStringHelper.decode("")));
                    return false;
                }
            } catch (Exception ex) {
                // ignored
            }
            if (!host.isInitialized()) {
                failWith(AdError.create(BusinessStringHelper.decode("")), false);
                return false;
            }
            if (!host.isPrivacyReady()) {
                failWith(AdError.create(BusinessStringHelper.decode("")), false);
                return false;
            }
            fail(AdError.create(BusinessStringHelper.decode("")));
            return false;
        }
        // loading must be set before tryShow, which treats loading == false as a stale ad and
        // stores it instead of showing it.
        setLoading(true);
        return tryShow(next);
    }


    void onAdClosed(Ad ad) {
        DebugLog.log(BusinessStringHelper.decode("") + host.getPlacementId());

        callbacks.notifyClosed(ad);
        // Full-screen formats reset the host when closed, while banner and native ads keep it. A
        // null ad skips the reset.
        if (ad != null && !ad.getMeta().isBannerAd() && !ad.getMeta().isNativeAd()) {
            host.reset();
        }
        this.displayed = false;
    }


    boolean isReady() {
        return host.isInitialized() && host.hasNetwork() && host.isPrivacyReady();
    }

    void fail(AdError error) {
        failWith(error, true);
    }

    void failWith(AdError error, boolean callback) {
        if (callback) {
            callbacks.notifyError(error);
        }
        host.reset();
        host.clearPending();
        displayed = false;
    }


    /**
     * failWith is passed false and notifyError is then called directly. This way listeners are
     * told exactly once, after the ad is saved and the host state is cleared.
     */
    void failAndReset(AdError error) {
        setLoading(false);
        host.adQueue().markAndSave(currentAd);
        failWith(error, false);
        callbacks.notifyError(error);
        host.reset();
    }

    void setLoading(boolean loading) {
        this.loading = loading;
    }

    void setContainer(ViewGroup container, int layout) {
        adContainer = container;
        layoutId = layout;
    }

    public void release() {
    }
}
