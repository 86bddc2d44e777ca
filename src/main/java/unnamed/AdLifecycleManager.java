/*
 * Keeps three Vector lists of ad instances, custom events and activity observers, and passes
 * lifecycle signals on to them. pauseAds and resumeAds call pause or resume on each non-null ad
 * while holding the ads list's lock. onActivityPaused and onActivityResumed pass the Activity to
 * each non-null observer while holding a lock on the class. The add methods skip entries that are
 * already present, and the remove methods ignore null arguments and empty lists.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.Vector;

public class AdLifecycleManager {
    private List<CustomEvent> events = new Vector<>();
    private List<AdInstance> ads = new Vector<>();
    private List<ActivityObserver> activityObservers = new Vector<>();

    /**
     * Returns the first registered ad whose matches(loadId, placementId) is true, or null when
     * none matches; unlike pauseAds and resumeAds, this loop takes no lock.
     */
    public final AdInstance findAd(int loadId, String placementId) {
        if (!this.ads.isEmpty()) {
            for (AdInstance ad : this.ads) {
                if (ad.matches(loadId, placementId)) {
                    return ad;
                }
            }
        }
        return null;
    }

    public final void pauseAds() {
        // Vector's own methods lock on the list, so holding this lock keeps add and remove calls
        // on other threads waiting until the loop ends.
        synchronized (this.ads) {
            if (!this.ads.isEmpty()) {
                for (AdInstance ad : this.ads) {
                    if (ad != null) {
                        ad.pause();
                    }
                }
            }
        }
    }

    public final void removeAd(AdInstance ad) {
        if (ad != null && !this.ads.isEmpty()) {
            this.ads.remove(ad);
        }
    }

    public final void onActivityPaused(Activity activity) {
        // This lock is on the class object, which every instance shares, not on the observer list.
        synchronized (AdLifecycleManager.class) {
            if (!this.activityObservers.isEmpty()) {
                for (ActivityObserver observer : activityObservers) {
                    if (observer != null) {
                        observer.onActivityPaused(activity);
                    }
                }
            }
        }
    }

    public final void removeEvent(CustomEvent event) {
        if (event != null && !this.events.isEmpty()) {
            this.events.remove(event);
        }
    }

    public final void removeActivityObserver(ActivityObserver activityObserver) {
        if (activityObserver != null && !this.activityObservers.isEmpty()) {
            this.activityObservers.remove(activityObserver);
        }
    }

    public final void resumeAds() {
        synchronized (this.ads) {
            if (!this.ads.isEmpty()) {
                for (AdInstance ad : this.ads) {
                    if (ad != null) {
                        ad.resume();
                    }
                }
            }
        }
    }

    public final void addAd(AdInstance ad) {
        // contains compares with equals, so an ad equal to one already held is not added a second
        // time.
        if (!this.ads.contains(ad)) {
            this.ads.add(ad);
        }
    }

    public final void onActivityResumed(Activity activity) {
        synchronized (AdLifecycleManager.class) {
            if (!this.activityObservers.isEmpty()) {
                for (ActivityObserver observer : this.activityObservers) {
                    if (observer != null) {
                        observer.onActivityResumed(activity);
                    }
                }
            }
        }
    }

    public final void addEvent(CustomEvent event) {
        // As with ads, an event equal to one already held is skipped, so each event appears at
        // most once.
        if (!this.events.contains(event)) {
            this.events.add(event);
        }
    }
}
