/*
 * Singleton that reads the unrewarded balance of the reward of type 5 from AppContext, giving 0
 * when no such reward exists.
 */
package unnamed;

import com.im.pro.share.data.FissionReward;

public class BonusConfig {
    private static final BonusConfig instance = new BonusConfig();

    public static BonusConfig getInstance() {
        return instance;
    }

    public double getFreeBonus() {
        FissionReward reward = AppContext.getInstance().getReward(5);
        return reward != null ? reward.getUnrewardBalance() : 0;
    }
}
