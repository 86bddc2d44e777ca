/*
 * Keeps an in-memory, per-type copy of stored ad items on top of EventDatabase, as one shared
 * instance. Items are split into primary, secondary and default lists by their ConfigKeys type.
 * Adds and removals change both the lists and the store, while counts and lookups read only the
 * lists. The lists are filled from the store at construction, and again whenever a removal leaves
 * all three empty, but only if caching was enabled.
 */
package unnamed;

import android.content.Context;

import unnamed.ConfigKeys;

import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

public class AdCache {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * cache.
     */
    private static volatile AdCache instance;

    private Vector<AdItem> defaultAds;
    private Vector<AdItem> secondaryAds;
    private Vector<AdItem> primaryAds;
    private EventDatabase store;
    private boolean enabled;

    private AdCache(Context context, boolean cacheEnabled) {
        this.defaultAds = new Vector<AdItem>();
        this.secondaryAds = new Vector<AdItem>();
        this.primaryAds = new Vector<AdItem>();
        store = EventDatabase.getInstance(context);
        // Both fields must be set before reload runs, since it reads store and enabled.
        enabled = cacheEnabled;
        reload();
    }

    /**
     * Only the first call's context and flag take effect; every later call gets the same instance
     * whatever it passes.
     */
    public static AdCache getInstance(Context context, boolean cacheEnabled) {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache(context, cacheEnabled);
                }
            }
        }

        return instance;
    }

    private void reload() {
        // Loads only when caching is on and all three lists are empty, so items already held are
        // never added twice. At most 1000 rows are read.
        if (enabled && defaultAds.size() + secondaryAds.size() + primaryAds.size() <= 0) {
            List<AdItem> items = null;
            if (enabled) {
                items = store.queryWithLimit(1000);
            }

            if (items != null) {
                for (AdItem ad : items) {
                    // A null row stops loading at that point, and the rows after it stay out of
                    // memory.
                    if (ad == null) {
                        return;
                    }

                    // Any type other than secondary or primary, null included, goes to the default
                    // list.
                    if (ad.getType() == ConfigKeys.SECONDARY) {
                        secondaryAds.add(ad);
                    } else if (ad.getType() == ConfigKeys.PRIMARY) {
                        primaryAds.add(ad);
                    } else {
                        defaultAds.add(ad);
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for a null or unrecognized type.
     */
    public final int countOf(ConfigKeys type) {
        Vector<AdItem> top = null;

        if (ConfigKeys.PRIMARY == type) {
            top = primaryAds;
        } else if (ConfigKeys.SECONDARY == type) {
            top = secondaryAds;
        } else if (ConfigKeys.DEFAULT == type) {
            top = defaultAds;
        }

        if (top != null) {
            return top.size();
        }

        return 0;
    }

    /**
     * Returns the ad with its store id set when insert gives a non-negative id, and null
     * otherwise. A null object stores nothing, and any type that is neither primary nor secondary
     * counts as default.
     */
    public final AdItem addAd(ConfigKeys type, JSONObject object) {
        if (object == null) {
            return null;
        }

        AdItem ad = new AdItem(type, object);

        long id = store.insert(ad);
        if (ConfigKeys.PRIMARY == type) {
            primaryAds.add(ad);
        } else if (ConfigKeys.SECONDARY == type) {
            secondaryAds.add(ad);
        } else {
            defaultAds.add(ad);
        }

        if (id >= 0) {
            ad.setId(id);
            return ad;
        } else {
            return null;
        }
    }

    public final Vector<AdItem> getAds(ConfigKeys type, int limit) {
        Vector<AdItem> ads = new Vector();
        // Builds a new vector, so callers can add to or remove from it without changing the cache;
        // a negative limit gives an empty one. Example: with 5 primary ads, limit 3 gives the
        // first three and limit 8 gives all five.
        if (limit < 0) {
            return ads;
        }

        if (ConfigKeys.PRIMARY == type) {
            if (primaryAds.size() > limit) {
                ads.addAll(this.primaryAds.subList(0, limit));
            } else if (primaryAds.size() > 0) {
                ads.addAll(this.primaryAds);
            } else {
                return ads;
            }

            return ads;
        }

        if (ConfigKeys.SECONDARY == type) {
            if (secondaryAds.size() > limit) {
                ads.addAll(this.secondaryAds.subList(0, limit));
            } else if (secondaryAds.size() > 0) {
                ads.addAll(this.secondaryAds);
            } else {
                return ads;
            }

            return ads;
        }

        if (ConfigKeys.DEFAULT == type) {
            if (defaultAds.size() > limit) {
                ads.addAll(this.defaultAds.subList(0, limit));
            } else if (defaultAds.size() > 0) {
                ads.addAll(this.defaultAds);
            } else {
                return ads;
            }
            return ads;
        }

        return ads;
    }

    /**
     * Searches default, then secondary, then primary, and removes only the first ad with that id.
     */
    public final void removeById(long id) {
        for (AdItem ad : defaultAds) {
            if (ad == null) {
                continue;
            }
            if (id == ad.getId()) {
                // Returns right after the removal, so the loop never goes on over a list that
                // removeAd just changed, which would throw ConcurrentModificationException.
                removeAd(ad);
                return;
            }
        }

        for (AdItem ad : secondaryAds) {
            if (ad == null) {
                continue;
            }
            if (id == ad.getId()) {
                removeAd(ad);
                return;
            }
        }

        for (AdItem ad : primaryAds) {
            if (ad == null) {
                continue;
            }
            if (id == ad.getId()) {
                removeAd(ad);
                return;
            }
        }
    }

    public final void removeAd(AdItem ad) {
        if (ad == null) {
            return;
        }
        // The list is chosen by the ad's own type, not by where it was found, and the stored row
        // is deleted by id whatever the type.
        if (ad.getType() == ConfigKeys.DEFAULT) {
            defaultAds.remove(ad);
        } else if (ad.getType() == ConfigKeys.SECONDARY) {
            secondaryAds.remove(ad);
        } else if (ad.getType() == ConfigKeys.PRIMARY) {
            primaryAds.remove(ad);
        }

        store.deleteById(ad.getId());
        // If this removal emptied all three lists, reload refills them from the store.
        reload();
    }

    public final void onAdsShown(List<AdItem> ads) {
        for (AdItem ad : ads) {
            if (ad == null) {
                continue;
            }

            // Counts each showing by raising the status by one and saving it, so status 2 becomes
            // 3; null entries are skipped.
            ad.setStatus(ad.getStatus() + 1);
            store.updateStatus(ad.getId(), ad.getStatus());
        }
    }

    public final void removeByIds(long[] ids) {
        if (ids == null || ids.length == 0) {
            return;
        }

        // Only the first matching ad per id is removed, searching the lists in order.
        nextId:
        for (long id : ids) {
            for (AdItem ad : defaultAds) {
                if (ad == null) {
                    continue;
                }
                if (id == ad.getId()) {
                    removeAd(ad);
                    // Jumps to the next id right after a removal, so the changed list is not
                    // iterated any further.
                    continue nextId;
                }
            }

            for (AdItem ad : secondaryAds) {
                if (ad == null) {
                    continue;
                }
                if (id == ad.getId()) {
                    removeAd(ad);
                    continue nextId;
                }
            }

            for (AdItem ad : primaryAds) {
                if (ad == null) {
                    continue;
                }
                if (id == ad.getId()) {
                    removeAd(ad);
                    continue nextId;
                }
            }
        }
    }

    public final void removeAds(List<AdItem> storedAds) {
        if (storedAds == null || storedAds.size() == 0) {
            return;
        }

        // Each removal also deletes the stored row and may trigger a reload.
        for (AdItem ad : storedAds) {
            removeAd(ad);
        }
    }
}
