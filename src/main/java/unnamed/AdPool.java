/*
 * Process-wide registry of loaded ads grouped by style, used to find an in-use ad for a style and
 * ad unit, and to drop ads that are not in use. getInstance lazily creates the single pool under
 * the class lock. addAd is synchronized, but the lookup and removal methods read the map without
 * that lock. Each list is a CopyOnWriteArrayList, so iteration walks a snapshot while removals go
 * on.
 */
package unnamed;

import android.text.TextUtils;

import com.im.fox.ad.style.Style;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdPool {

    private static AdPool instance;

    private HashMap<Style, CopyOnWriteArrayList<Ad>> adsByStyle = new HashMap<Style, CopyOnWriteArrayList<Ad>>();

    public static void register(NetworkAdLoader loader) {
        // A loader with no ad instance adds nothing.
        if (loader.adInstance != null) {
            getInstance().addAd(loader.adInstance);
        }
    }

    public synchronized static AdPool getInstance() {
        if(instance == null) {
            instance = new AdPool();
        }
        return instance;
    }

    public synchronized void addAd(Ad ad) {
        // The list for a style is created on its first ad. Duplicates are not checked, so adding
        // the same ad twice lists it twice.
        CopyOnWriteArrayList<Ad> ads = adsByStyle.get(ad.getStyle());
        if(ads == null) {
            ads = new CopyOnWriteArrayList<Ad>();
            adsByStyle.put(ad.getStyle(), ads);
        }
        ads.add(ad);
    }

    public void removeAd(Ad ad) {
        CopyOnWriteArrayList<Ad> ads = adsByStyle.get(ad.getStyle());
        if(ads == null || ads.size() == 0) {
            return;
        }
        ads.remove(ad);
    }

    public void trimAllIdleAds() {
        if(adsByStyle == null || adsByStyle.size() == 0) {
            return;
        }
        Set<Style> keys = adsByStyle.keySet();
        Iterator<Style> itr = keys.iterator();
        while(itr.hasNext()) {
            Style style = itr.next();
            removeIdleAd(style);
        }
    }

    /**
     * Returns the first ad whose unit id matches and that is in use, else null. TextUtils.equals
     * treats two null ids as equal.
     */
    public Ad findAd(Style style, String adUnitId) {
        CopyOnWriteArrayList<Ad> adList = adsByStyle.get(style);
        if(adList == null || adList.isEmpty()) {
            return null;
        }
        Iterator<Ad> itr = adList.iterator();
        while(itr.hasNext()) {
            Ad ad = itr.next();
            if(ad != null && TextUtils.equals(adUnitId, ad.getAdUnitId()) && ad.isInUse()) {
                return ad;
            }
        }
        return null;
    }

    /**
     * Removes at most one idle ad per call because of the break. A style holding three idle ads
     * keeps two after one call, and trimAllIdleAds drops one per style per pass.
     */
    public void removeIdleAd(Style style) {
        if(style == null) {
            return;
        }
        CopyOnWriteArrayList<Ad> adList = adsByStyle.get(style);
        if(adList == null || adList.size() == 0) {
            return;
        }
        Iterator<Ad> itr = adList.iterator();
        while(itr.hasNext()) {
            Ad ad = itr.next();
            if(ad != null && !ad.isInUse()) {
                adList.remove(ad);
                break;
            }
        }
    }

    /**
     * Returns the live map, so changes made by a caller change the pool itself.
     */
    public HashMap<Style, CopyOnWriteArrayList<Ad>> getAdsByStyle() {
        return adsByStyle;
    }

}
