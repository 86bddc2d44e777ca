/*
 * Wraps one ad from a network loader and tracks its life through creation, load result, attachment
 * to a container, showing and release. handleResult stores the wrapper and load time. attach
 * either builds a presenter or inserts the ad's own view. show plays the ad once through the
 * presenter or wrapper and marks it shown, and release tears both down. The duration getters
 * derive their values from the stored timestamps, and the style and config fall back to the
 * loader's when the ad has none of its own.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.im.fox.ad.style.Style;

public class Ad {
    private final NetworkAdLoader loader;
    private final long createTime;
    private long loadedTime;
    private long shownTime;
    private AdSlotConfig config;
    private BaseAdWrapper wrapper;
    private AdPresenter renderer;
    private boolean marked;
    private boolean shown;
    private boolean released;

    public Ad(NetworkAdLoader loader) {
        this.loader = loader;
        this.createTime = System.currentTimeMillis();
        this.config = loader == null ? null : loader.adConfig;
    }

    public long getLoadDuration() {
        // Until a result arrives, the load duration keeps growing from creation; an ad created at
        // 1000 and loaded at 1600 gives 600.
        return (loadedTime > 0 ? loadedTime : System.currentTimeMillis()) - createTime;
    }

    public long getDisplayDuration() {
        // Zero before the first show; after that, the time since markShown first ran.
        return shownTime > 0 ? System.currentTimeMillis() - shownTime : 0;
    }

    public long getFailureDuration() {
        return System.currentTimeMillis() - createTime;
    }

    public BaseAdWrapper getAdWrapper() {
        return wrapper;
    }

    /**
     * A null config keeps the one taken from the loader at construction.
     */
    public void handleResult(AdSlotConfig config, BaseAdWrapper wrapper, Object policy) {
        if (config != null) {
            this.config = config;
        }
        this.wrapper = wrapper;
        this.loadedTime = System.currentTimeMillis();
    }

    public void stop() {
        if (wrapper != null) {
            wrapper.onStop();
        }
    }

    /**
     * Marks the ad released, which keeps isReady false from then on; unlike cleanup, the wrapper
     * reference stays after destroy.
     */
    public void release() {
        released = true;
        if (renderer != null) {
            renderer.destroy();
            renderer = null;
        }
        if (wrapper != null) {
            wrapper.destroy();
        }
    }

    public void cleanup() {
        if (wrapper != null) {
            wrapper.destroy();
            wrapper = null;
        }
    }

    public String getStateSummary() {
        return getStyle() + " loaded=" + (wrapper != null) + " shown=" + shown + " released=" + released;
    }

    public String getDetails() {
        return getStyle() + " " + getAdUnitId() + " " + getStateSummary();
    }

    /**
     * Only the first call records shownTime, so the display duration counts from the first show.
     */
    public void markShown() {
        if (!shown) {
            shown = true;
            shownTime = System.currentTimeMillis();
        }
    }

    public Style getMeta() {
        Style s = getStyle();
        return s == null ? Style.unknown : s;
    }

    /**
     * Does nothing without a loaded wrapper or a container. With no presenter, a View ad is first
     * detached from any previous parent, because Android refuses to add a view that already has
     * one. It then replaces the container's contents.
     */
    public void attach(ViewGroup container, int layoutId) {
        if (wrapper == null || container == null) {
            return;
        }
        renderer = wrapper.createPresenter();
        if (renderer != null) {
            renderer.renderInto(container, layoutId);
            renderer.bind(wrapper);
        } else if (wrapper.ad instanceof View) {
            View view = (View) wrapper.ad;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
        }
    }

    public AdSlotConfig getConfig() {
        return config;
    }

    /**
     * Refuses when the ad is not ready, which also blocks a second show of the same ad.
     */
    public boolean show() {
        if (!isReady()) {
            return false;
        }
        if (renderer != null) {
            renderer.show();
        } else {
            wrapper.show();
        }
        markShown();
        return true;
    }

    public int getStyleId() {
        return config == null ? -1 : config.getTypeId();
    }

    public Style getStyle() {
        // Prefers the slot config's style, then the loader's; the result can be null, unlike
        // getMeta.
        if (config != null && config.getStyle() != null) {
            return config.getStyle();
        }
        return loader == null ? null : loader.getStyle();
    }

    public boolean isReady() {
        return wrapper != null && !released && !shown && wrapper.isValid();
    }

    public String getAdUnitId() {
        return loader == null ? null : loader.adUnitId;
    }

    public boolean isInUse() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public int getAdId() {
        // The placement id is held as a string on the request; a missing request, or text that
        // doesn't parse as an int, yields -1.
        if (loader == null || loader.request == null) {
            return -1;
        }
        try {
            return Integer.parseInt(loader.request.getPlacementId());
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public String toString() {
        return getDetails();
    }
}
