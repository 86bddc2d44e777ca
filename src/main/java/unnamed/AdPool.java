package unnamed;

import android.text.TextUtils;

import com.im.fox.ad.style.Style;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdPool {

    private static AdPool instance;

    private HashMap<Style, CopyOnWriteArrayList<AdAdapter>> adsByStyle = new HashMap<Style, CopyOnWriteArrayList<AdAdapter>>();

    public synchronized static AdPool getInstance() {
        if(instance == null) {
            instance = new AdPool();
        }
        return instance;
    }

    public void addAd(AdAdapter ad) {
        CopyOnWriteArrayList<AdAdapter> ads = adsByStyle.get(ad.getStyle());
        if(ads == null) {
            ads = new CopyOnWriteArrayList<AdAdapter>();
            adsByStyle.put(ad.getStyle(), ads);
        }
        ads.add(ad);
    }

    public void removeAd(AdAdapter ad) {
        CopyOnWriteArrayList<AdAdapter> ads = adsByStyle.get(ad.getStyle());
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

    public AdAdapter findAd(Style style, String adUnitId) {
        CopyOnWriteArrayList<AdAdapter> adList = adsByStyle.get(style);
        if(adList == null || adList.isEmpty()) {
            return null;
        }
        Iterator<AdAdapter> itr = adList.iterator();
        while(itr.hasNext()) {
            AdAdapter ad = itr.next();
            if(ad != null && TextUtils.equals(adUnitId, ad.getAdUnitId()) && ad.isInUse()) {
                return ad;
            }
        }
        return null;
    }

    public void removeIdleAd(Style style) {
        if(style == null) {
            return;
        }
        CopyOnWriteArrayList<AdAdapter> adList = adsByStyle.get(style);
        if(adList == null || adList.size() == 0) {
            return;
        }
        Iterator<AdAdapter> itr = adList.iterator();
        while(itr.hasNext()) {
            AdAdapter ad = itr.next();
            if(ad != null && !ad.isInUse()) {
                adList.remove(ad);
                break;
            }
        }
    }

    public HashMap<Style, CopyOnWriteArrayList<AdAdapter>> getAdsByStyle() {
        return adsByStyle;
    }

}
