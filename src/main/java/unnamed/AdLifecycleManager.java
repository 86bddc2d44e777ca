package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.Vector;

public class AdLifecycleManager {
    private List<CustomEvent> listeners = new Vector<>();
    private List<AdInstance> ads = new Vector<>();
    private List<ActivityObserver> activityListener = new Vector<>();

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
        synchronized (AdLifecycleManager.class) {
            if (!this.activityListener.isEmpty()) {
                for (ActivityObserver activityListener : activityListener) {
                    if (activityListener != null) {
                        activityListener.onActivityPaused(activity);
                    }
                }
            }
        }
    }

    public final void removeListener(CustomEvent listener) {
        if (listener != null && !this.listeners.isEmpty()) {
            this.listeners.remove(listener);
        }
    }

    public final void removeActivityObserver(ActivityObserver activityObserver) {
        if (activityObserver != null && !this.activityListener.isEmpty()) {
            this.activityListener.remove(activityObserver);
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
        if (!this.ads.contains(ad)) {
            this.ads.add(ad);
        }
    }

    public final void onActivityResumed(Activity activity) {
        synchronized (AdLifecycleManager.class) {
            if (!this.activityListener.isEmpty()) {
                for (ActivityObserver activityListener : this.activityListener) {
                    if (activityListener != null) {
                        activityListener.onActivityResumed(activity);
                    }
                }
            }
        }
    }

    public final void addListener(CustomEvent listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }
}
