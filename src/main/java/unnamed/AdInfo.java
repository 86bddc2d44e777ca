/*
 * Holds one ad type id with its list of slot configs, parsed from JSON. The type id defaults to -1
 * when absent, and each slot object is parsed with that id. Non-object array entries are skipped,
 * and a missing array leaves the list empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.melbelio.im.ad.AdStringHelper;

public class AdInfo {
    private final int typeId;
    private final List<AdSlotConfig> slots = new ArrayList<>();

    public AdInfo(int typeId) {
        this.typeId = typeId;
    }

    public static AdInfo parse(JSONObject json) {
        AdInfo info = new AdInfo(json.optInt(AdStringHelper.decode(""), -1));
        JSONArray array = json.optJSONArray(AdStringHelper.decode(""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject slot = array.optJSONObject(i);
                if (slot != null) {
                    info.addSlot(AdSlotConfig.parse(info.typeId, slot));
                }
            }
        }
        return info;
    }

    public int getTypeId() {
        return typeId;
    }

    public void addSlot(AdSlotConfig slot) {
        slots.add(slot);
    }

    /**
     * Returns the live list, so a caller that adds to it changes this info.
     */
    public List<AdSlotConfig> getSlots() {
        return slots;
    }
}
