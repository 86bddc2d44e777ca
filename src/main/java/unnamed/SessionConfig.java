/*
 * Holds three mode switches and a count cap read from a JSON config. Each switch defaults to 2,
 * which counts as off since only 1 turns a mode on, and the cap defaults to 15.
 */
package unnamed;

import org.json.JSONObject;

public class SessionConfig extends CacheEntry {

    // 各模式开关，值为 1 时开启
    public int firstMode = 2;
    public int secondMode = 2;
    public int thirdMode = 2;
    /**
     * 次数上限
     */
    public int maxCount = 15;

    public JSONObject config;

    @Override
    public void parseConfig(int id, JSONObject json) {
        // A null config keeps the earlier values and the stored object.
        if(json == null) {
            return;
        }
        this.config = json;
        // optInt falls back to the default for a missing key, so an absent switch stays at 2 and
        // reads as off.
        firstMode = this.config.optInt(StringDecoder.decode(""), 2);
        secondMode = this.config.optInt(StringDecoder.decode(""), 2);
        thirdMode = this.config.optInt(StringDecoder.decode(""), 2);
        maxCount = this.config.optInt(StringDecoder.decode(""), 15);
    }

    public boolean isSecondModeOn() {
        return secondMode == 1;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isThirdModeOn() {
        return thirdMode == 1;
    }

    public boolean isFirstModeOn() {
        return firstMode == 1;
    }

    public JSONObject getConfig() {
        // Never returns null. Before any parse a fresh empty object is returned, but it is not
        // stored, so edits to it are lost.
        if(config == null) {
            return new JSONObject();
        }
        return config;
    }

}
