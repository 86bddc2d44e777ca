package unnamed;

import org.json.JSONObject;

public interface RewardedVideoAdapter {
    void fetchRewardedVideoForAutomaticLoad(JSONObject config, RewardedVideoListener listener);
    boolean isRewardedVideoAvailable(JSONObject config);
    void initRewardedVideo(String instanceId, String applicationKey, JSONObject config, RewardedVideoListener listener);
    void showRewardedVideo(JSONObject config, RewardedVideoListener listener);
}
