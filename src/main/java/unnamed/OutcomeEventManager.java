/*
 * Lazily created singleton that configures OutcomeManagerBase with the name "outcome", version 3
 * and an empty prefix. Type 15 and types 300 to 399 form one group. For that group, storePlacement
 * saves the record's placement field, getPlacement returns it, and getOutcomeType asks
 * SessionDepthManager for depth 0. Every other type gets depth 1 and an empty placement. Only nine
 * types are recordable, and of those only 305 counts as direct.
 */
package unnamed;

import com.ironsource.mediationsdk.utils.SessionDepthManager;

public class OutcomeEventManager extends OutcomeManagerBase {
    private static OutcomeEventManager instance;
    private String placement = "";

    private OutcomeEventManager() {
        name = "outcome";
        version = 3;
        prefix = "";
    }

    public static synchronized OutcomeEventManager getInstance() {
        if (instance == null) {
            instance = new OutcomeEventManager();
            // initialize runs right after the constructor has set the fields, and inside the
            // synchronized method, so no caller can receive an instance that is not yet
            // initialised.
            instance.initialize();
        }

        return instance;
    }

    @Override
    protected int getOutcomeType(EventRecord record) {
        if (record.getType() == 15) {
            return SessionDepthManager.getInstance().getSessionDepth(0);
        } else if (record.getType() >= 300 && record.getType() < 400) {
            return SessionDepthManager.getInstance().getSessionDepth(0);
        } else {
            return SessionDepthManager.getInstance().getSessionDepth(1);
        }
    }

    @Override
    protected void storePlacement(EventRecord record) {
        if (record.getType() == 15 ||
                (record.getType() >= 300 && record.getType() < 400)) {
            // optString returns an empty string when the key is missing, so a record without a
            // placement clears the stored one.
            placement = record.getData().optString("placement");
        }
    }

    @Override
    protected boolean isRecordable(EventRecord record) {
        int type = record.getType();

        // The only recordable types are 14, 514, 305, 1003, 1005, 1203, 1010, 1301 and 1302. No
        // other type passes this check, even though 15 and the 300s get placement handling.
        return (type == 14 ||
                type == 514 ||
                type == 305 ||
                type == 1003 ||
                type == 1005 ||
                type == 1203 ||
                type == 1010 ||
                type == 1301 ||
                type == 1302);
    }

    @Override
    protected boolean isIgnored(EventRecord record) {
        return false;
    }

    @Override
    protected boolean isDirectEvent(EventRecord outcomeEvent) {
        return outcomeEvent.getType() == 305;
    }

    @Override
    protected void initValidCodes() {
        validCodes.add(1000);
        validCodes.add(1001);
        validCodes.add(1002);
        validCodes.add(1003);
        validCodes.add(1200);
        validCodes.add(1209);
        validCodes.add(1210);
        validCodes.add(1211);
        validCodes.add(1212);
        validCodes.add(1213);
    }

    @Override
    protected String getPlacement(int type) {
        // For example, type 350 returns the most recently stored placement, while type 400 returns
        // an empty string.
        if (type == 15 ||
                (type >= 300 && type < 400)) {
            return placement;
        } else {
            return "";
        }
    }
}
