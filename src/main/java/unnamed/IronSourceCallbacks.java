/*
 * Callback contract for ad placement events: opened, closed, clicked and rewarded, plus generic
 * events with or without an error code. The delayed variants also pass a long time value with the
 * placement.
 */
package unnamed;

public interface IronSourceCallbacks {

    void onEvent(com.ironsource.mediationsdk.Qq0fnF placement);

    void onAdOpened(com.ironsource.mediationsdk.Qq0fnF placement);
    void onAdClosed(com.ironsource.mediationsdk.Qq0fnF placement);
    void onEvent(com.ironsource.mediationsdk.logger.pkQ148Gy errorCode, com.ironsource.mediationsdk.Qq0fnF placement);

    void onAdClicked(com.ironsource.mediationsdk.Qq0fnF placement);
    void onAdRewarded(com.ironsource.mediationsdk.Qq0fnF placement);

    void onEventDelayed(com.ironsource.mediationsdk.Qq0fnF placement, long time);

    void onEventWithErrorDelayed(com.ironsource.mediationsdk.logger.pkQ148Gy errorCode, com.ironsource.mediationsdk.Qq0fnF placement, long time);
}
