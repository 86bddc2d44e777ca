/*
 * Callback interface for completion, withdrawal results, cross data, fission rewards, reward
 * balance changes and switch changes. Every method has an empty default, so a listener overrides
 * only the events it needs.
 */
package unnamed;

import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionReward;

import java.util.Map;

public interface AdEvent {
    default void onComplete() {
    }

    default void onWithdrawResult(boolean success, int code, String message) {
    }

    default void onCrossData(CrossData data) {
    }

    default void onFissionRewards(Map<Integer, FissionReward> rewards) {
    }

    default void onFissionRewardBalanceChange() {
    }

    default void onSwitchChanged(boolean enabled) {
    }

}
