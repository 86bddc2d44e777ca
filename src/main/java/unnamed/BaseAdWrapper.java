/*
 * Holds one loaded ad of any type together with its display data: style and name, slot config,
 * ids, size and info. destroy runs only once and calls destroyAd, release and onReset in that
 * order; all three are empty hooks for subclasses. After destroy, isValid reports false even
 * though the ad reference is kept. createPresenter gives null unless a subclass overrides it.
 */
package unnamed;

import android.view.View;

import com.im.fox.ad.style.Style;

public class BaseAdWrapper<T> {
    public T ad;
    public Object viewability;
    /**
     * Starts empty and is kept in step with style by setStyle.
     */
    public String name = "";
    public View.OnClickListener clickListener;
    public Style style;
    public AdSlotConfig adConfig;
    public String placementId;
    public String adUnitId;
    /**
     * Holds whichever network's size object was set last, typed as Object.
     */
    public Object size;
    public String info;
    private boolean destroyed;

    public BaseAdWrapper(T ad) {
        this.ad = ad;
    }

    AdPresenter createPresenter() {
        return null;
    }

    public void show() {
    }

    public void destroy() {
        // The flag turns a second destroy into a no-op, so the three hooks run at most once.
        if (destroyed) {
            return;
        }
        destroyed = true;
        destroyAd();
        release();
        onReset();
    }

    public void destroyAd() {
    }

    protected void release() {
    }

    protected void onReset() {
    }

    public boolean isAdReady() {
        return ad != null;
    }

    public boolean isValid() {
        return !destroyed && isAdReady();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public Object getSourceObject() {
        return ad;
    }

    public void setStyle(Style style) {
        this.style = style;
        // A null style sets the name to empty instead of throwing.
        this.name = style == null ? "" : style.getName();
    }

    public void setAdTag(Style style) {
        setStyle(style);
    }

    public void setAdData(Style style) {
        setStyle(style);
    }

    public void setConfig(Style style) {
        setStyle(style);
    }

    public void setAdId(Style style) {
        setStyle(style);
    }

    public void setAdConfig(AdSlotConfig adConfig) {
        this.adConfig = adConfig;
        // A null config is still stored but leaves the current style untouched.
        if (adConfig != null) {
            setStyle(adConfig.getStyle());
        }
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setUnitId(String unitId) {
        this.adUnitId = unitId;
    }

    public void setSize(com.facebook.ads.AdSize size) {
        this.size = size;
    }

    public void setSize(com.ironsource.mediationsdk.ISBannerSize size) {
        this.size = size;
    }

    public void setAdSize(com.vungle.warren.AdConfig.AdSize size) {
        this.size = size;
    }

    public void addInfo(String info) {
        this.info = info;
    }

    public void addInfo(Style style) {
        setStyle(style);
    }
}
