/*
 * Callbacks for a rewarded placement's close, play start, click, reward and load error, each keyed
 * by placement id.
 */
package unnamed;

import com.vungle.warren.error.VungleException;

public interface VungleRewardedAd {
    void onAdClosed(String placementId);

    void onPlayStarted(String placementId);

    void onPlayClicked(String placementId);

    void onRewardEarned(String placementId);

    void onLoadError(String placementId, VungleException exception);
}
