/*
 * Immutable value built either directly or by parse from a JSON object. Several getters are
 * aliases: getAdId returns the unit id and getBannerSize returns the size. getConfigId joins type,
 * style and unit id into one key.
 */
package unnamed;

import com.im.fox.ad.style.Style;
import com.melbelio.im.ad.AdStringHelper;

import org.json.JSONObject;

/**
 * One network slot of an ad type: its style, ad unit id, priority (a lower value wins) and banner
 * size, as the ad config lists it.
 */
public class AdSlotConfig {
    private final int typeId;
    private final Style style;
    private final String adUnitId;
    private final int priority;
    private final String size;

    public AdSlotConfig(int typeId, Style style, String adUnitId, int priority, String size) {
        this.typeId = typeId;
        this.style = style;
        this.adUnitId = adUnitId;
        this.priority = priority;
        this.size = size;
    }

    public static AdSlotConfig parse(int typeId, JSONObject json) {
        // Missing text keys fall back to optString's default, and the unit id is trimmed. A
        // missing priority becomes Integer.MAX_VALUE, so such a slot ranks after every slot that
        // sets one.
        return new AdSlotConfig(typeId,
                Style.getAdStyle(json.optString(AdStringHelper.decode(""))),
                json.optString(AdStringHelper.decode("")).trim(),
                json.optInt(AdStringHelper.decode(""), Integer.MAX_VALUE),
                json.optString(AdStringHelper.decode("")));
    }

    public int getTypeId() {
        return typeId;
    }

    public Style getStyle() {
        return style;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdId() {
        return adUnitId;
    }

    public String getConfigId() {
        // The style part uses its toString. For example, type 3, a style printing as X and unit u1
        // give "3/X/u1".
        return typeId + "/" + style + "/" + adUnitId;
    }

    public int getPriority() {
        return priority;
    }

    public String getSize() {
        return size;
    }

    public String getBannerSize() {
        return size;
    }

    public void setRequest(AdRequestBuilder request) {
    }
}
