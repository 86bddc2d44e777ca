/*
 * Counts, once per timer tick, how long a banner layout is visible, and reloads the banner's ad
 * module when that count passes a limit. bindPlacement reads the limit from the current ad's
 * refresh config, resets the count and starts an ExposureMonitor with this object registered as
 * its callback. onDetached removes the callback and stops the monitor. onTick does the counting
 * and calls refreshAd. isExposable, part of the callback contract, reports whether this banner
 * currently qualifies.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.im.widget.ui.BusinessBannerLayout;
import com.melbelio.im.business.BusinessStringHelper;

public class BannerExposureTracker implements ExposureMonitor.Callback {
    /**
     * Visible ticks since the last bind or refresh, compared against exposureLimit in onTick.
     */
    int exposureCount;
    /**
     * Tick threshold that starts at 120 until a refresh config replaces it. A value of 0 turns
     * refreshing off.
     */
    int exposureLimit = 120;
    boolean enabled = true;
    int position;
    ExposureMonitor exposureTimer;
    BusinessBannerLayout bannerLayout;

    public BannerExposureTracker(BusinessBannerLayout bannerLayout) {
        this.bannerLayout = bannerLayout;
    }

    /**
     * The ad argument is not read; the limit comes from bannerLayout.currentAd. An expired time of
     * 5 gives max(10, 5) = 10, an expired time of 30 gives 30, and 0 or less gives 0, which
     * disables refresh in onTick. When no module, config or refresh config is found, the previous
     * limit is kept.
     */
    public void bindPlacement(Ad ad) {
        DebugLog.debug(BusinessStringHelper.decode(""), BusinessStringHelper.decode(""));
        Ad adAdapter = bannerLayout.currentAd;
        if (adAdapter != null) {
            int adId = adAdapter.getAdId();
            AdContext module = SdkCore.getInstance().getModule(adId);
            if (module != null && module.getConfig() != null && module.getConfig().refreshConfig != null) {
                int expiredTimeSec = module.getConfig().refreshConfig.getExpiredTime();
                if (expiredTimeSec > 0) {
                    exposureLimit = Math.max(10, expiredTimeSec);
                } else {
                    exposureLimit = 0;
                }
            }
        }
        exposureCount = 0;
        startTimer();
    }

    public void onDetached() {
        DebugLog.debug(BusinessStringHelper.decode(""), BusinessStringHelper.decode(""));
        stopTimer();
    }

    /**
     * Reuses the existing monitor on later calls so a rebind does not create a second timer. The
     * interval of 1 is set only when the monitor is first created.
     */
    public void startTimer() {
        if (exposureTimer == null) {
            exposureTimer = new ExposureMonitor();
            exposureTimer.setInterval(1);
            exposureTimer.addCallback(this);
            exposureTimer.start();
        } else {
            exposureTimer.addCallback(this);
            exposureTimer.start();
        }
    }

    public void stopTimer() {
        if (exposureTimer != null) {
            exposureTimer.removeCallback(this);
            exposureTimer.stop();
        }
    }

    @Override
    public void onTick() {
        // count ticks while the banner is visible and refresh once the limit is passed
        int[] location = new int[]{0, 0};
        bannerLayout.getLocationOnScreen(location);
        Rect rect = new Rect();
        boolean localRect = bannerLayout.getLocalVisibleRect(rect);
        if (localRect) {
            // Only ticks where some part of the banner is visible are counted.
            exposureCount++;
        }
        DebugLog.debug(BusinessStringHelper.decode(""), BusinessStringHelper.decode("") + exposureCount + BusinessStringHelper.decode("") + exposureLimit + BusinessStringHelper.decode("") + localRect);
        // The comparison is strict, so with a limit of 10 the refresh fires on the 11th visible
        // tick. The count then restarts at 0, so the next refresh needs another 11 visible ticks.
        if (exposureLimit > 0 && exposureCount > exposureLimit) {
            DebugLog.debug(BusinessStringHelper.decode(""), BusinessStringHelper.decode(""));
            exposureCount = 0;
            refreshAd();
        }

    }

    /**
     * Reloads the module registered for the current ad id, using that module's own load
     * parameters. Nothing happens when no ad is bound.
     */
    public void refreshAd() {
        Ad adAdapter = bannerLayout.currentAd;
        if (adAdapter != null) {
            int adId = adAdapter.getAdId();
            AdContext module = SdkCore.getInstance().getModule(adId);
            module.reload(module.getLoadParams());
        }
    }

    public void setExposureCount(int exposureCount) {
        this.exposureCount = exposureCount;
    }

    @Override
    public boolean isExposable() {
        // True only at position 0, when the layout is VISIBLE and tracking is enabled.
        return position == 0 && bannerLayout.getVisibility() == View.VISIBLE && enabled;
    }

    /**
     * The view argument is ignored.
     */
    public void setPosition(@NonNull View view, int position) {
        this.position = position;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


}
