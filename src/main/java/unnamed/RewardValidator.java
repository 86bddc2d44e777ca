package unnamed;

import com.im.pro.share.data.CrossData;

public class RewardValidator {
    private final SettingsStore4 owner;

    public RewardValidator(SettingsStore4 owner) {
        this.owner = owner;
    }

    public boolean validate(CrossData data) {
        return owner.getSlotValue(data.getId()) > 0;
    }
}
