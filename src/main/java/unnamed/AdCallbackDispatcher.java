/*
 * Fans ad events out to every listener for a placement: first the module's own listener, then
 * those registered with the SDK core under the same placement id. Ready events are only logged.
 */
package unnamed;

import com.melbelio.im.business.BusinessStringHelper;

import java.util.LinkedHashSet;
import java.util.Set;

class AdCallbackDispatcher {
    private final AdContext module;

    AdCallbackDispatcher(AdContext module) {
        this.module = module;
    }

    /**
     * The set is rebuilt on each event, so listeners registered later are reached; the linked set
     * keeps this order and drops a listener registered both ways.
     */
    private Set<AdEventListener> listeners() {
        Set<AdEventListener> set = new LinkedHashSet<>();
        if (module.getAdListener() != null) {
            set.add(module.getAdListener());
        }
        set.addAll(SdkCore.getInstance().getListeners(module.getPlacementId()));
        return set;
    }

    void notifyReady() {
        module.logEvent(BusinessStringHelper.decode(""));
    }

    void notifyShown(Ad ad) {
        for (AdEventListener l : listeners()) {
            l.onAdShowed(ad);
        }
    }

    void notifyClicked(Ad ad) {
        for (AdEventListener l : listeners()) {
            l.onAdClicked(ad);
        }
    }

    void notifyClosed(Ad ad) {
        for (AdEventListener l : listeners()) {
            l.onAdClosed(ad);
        }
    }

    /**
     * Each listener receives its own new default reward item.
     */
    void notifyRewarded(Ad ad) {
        for (AdEventListener l : listeners()) {
            l.onRewarded(ad, new RewardItem());
        }
    }

    void notifyError(AdError error) {
        for (AdEventListener l : listeners()) {
            l.onAdFail(error);
        }
    }
}
