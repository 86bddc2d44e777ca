package unnamed;

import android.text.TextUtils;

import com.im.fox.ad.style.Style;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdPool {

    private static AdPool instance;

    private HashMap<Style, CopyOnWriteArrayList<Ad2>> adsByStyle = new HashMap<Style, CopyOnWriteArrayList<Ad2>>();

    public static void register(AdPresenter3 presenter) {
        if (presenter.adInstance != null) {
            getInstance().addAd(presenter.adInstance);
        }
    }

    public synchronized static AdPool getInstance() {
        if(instance == null) {
            instance = new AdPool();
        }
        return instance;
    }

    public synchronized void addAd(Ad2 ad) {
        CopyOnWriteArrayList<Ad2> ads = adsByStyle.get(ad.getStyle());
        if(ads == null) {
            ads = new CopyOnWriteArrayList<Ad2>();
            adsByStyle.put(ad.getStyle(), ads);
        }
        ads.add(ad);
    }

    public void removeAd(Ad2 ad) {
        CopyOnWriteArrayList<Ad2> ads = adsByStyle.get(ad.getStyle());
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

    public Ad2 findAd(Style style, String adUnitId) {
        CopyOnWriteArrayList<Ad2> adList = adsByStyle.get(style);
        if(adList == null || adList.isEmpty()) {
            return null;
        }
        Iterator<Ad2> itr = adList.iterator();
        while(itr.hasNext()) {
            Ad2 ad = itr.next();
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
        CopyOnWriteArrayList<Ad2> adList = adsByStyle.get(style);
        if(adList == null || adList.size() == 0) {
            return;
        }
        Iterator<Ad2> itr = adList.iterator();
        while(itr.hasNext()) {
            Ad2 ad = itr.next();
            if(ad != null && !ad.isInUse()) {
                adList.remove(ad);
                break;
            }
        }
    }

    public HashMap<Style, CopyOnWriteArrayList<Ad2>> getAdsByStyle() {
        return adsByStyle;
    }

}
