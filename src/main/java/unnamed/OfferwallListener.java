/*
 * Callback interface for an offerwall, covering credit results, show success and failure, closing,
 * the init outcome and event notifications with a JSON payload.
 */
package unnamed;

import org.json.JSONObject;

public interface OfferwallListener {

    boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOWCreditsFailed(String description);

    void onOWShowFail(String description);

    void onOWAdClosed();

    void onOfferwallInitFail(String description);

    void onOfferwallInitSuccess();

    void onOWShowSuccess(String placementId);

    void onOfferwallEventNotificationReceived(String event, JSONObject data);
}
