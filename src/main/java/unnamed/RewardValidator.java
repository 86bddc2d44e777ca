/*
 * Accepts cross data only when the owning store holds a value above zero for that data's id.
 */
package unnamed;

import com.im.pro.share.data.CrossData;

public class RewardValidator {
    private final RewardStore owner;

    public RewardValidator(RewardStore owner) {
        this.owner = owner;
    }

    public boolean validate(CrossData data) {
        return owner.getSlotValue(data.getId()) > 0;
    }
}
