/*
 * Keeps per-Style ad settings (timeout, id and name) in three maps filled by chainable setters,
 * and writes debug log lines for ad events. Lookups fall back when a style has no entry: the
 * timeout to 10000, the name to an empty string, the id to null. Event methods build a message
 * text and, for events tied to an ad, append that ad's style before logging it.
 */
package unnamed;

import com.im.fox.ad.style.Style;
import com.melbelio.im.ad.AdStringHelper;

import java.util.HashMap;
import java.util.Map;

public class AdTracker {
    private Map<Style, Long> timeouts = new HashMap<>();
    private Map<Style, String> ids = new HashMap<>();
    private Map<Style, String> names = new HashMap<>();

    public AdTracker setTimeout(Style style, long timeout) {
        timeouts.put(style, timeout);
        return this;
    }

    public long getTimeout(Style style) {
        if (timeouts.containsKey(style)) {
            return timeouts.get(style);
        }
        // Styles never given a timeout get 10000, in whatever unit callers store their own values.
        return 10000;

    }

    public AdTracker setId(Style style, String id) {
        ids.put(style, id);
        return this;
    }

    public AdTracker setName(Style style, String name) {
        names.put(style, name);
        return this;
    }

    public String getId(Style style) {
        return ids.get(style);
    }

    private void logEvent(String event, Ad ad) {
        // A null ad is allowed; the event text is then logged without a style appended.
        DebugLog.log(AdStringHelper.decode(""), event + (ad == null ? "" : ad.getStyle()));
    }

    public void onFail(AdError error) {
        DebugLog.log(AdStringHelper.decode(""), AdStringHelper.decode("") + error);
    }

    public void onLoadFail(Ad ad, AdError error) {
        logEvent(AdStringHelper.decode("") + error, ad);
    }

    public void onImpression(Ad ad) {
        logEvent(AdStringHelper.decode(""), ad);
    }

    public void onShow(Ad ad) {
        logEvent(AdStringHelper.decode(""), ad);
    }

    public void onClick(Ad ad) {
        logEvent(AdStringHelper.decode(""), ad);
    }

    public void onClose(Ad ad) {
        logEvent(AdStringHelper.decode(""), ad);
    }

    public void onReward(Ad ad, RewardItem reward) {
        logEvent(AdStringHelper.decode(""), ad);
    }

    public String getName(Style style) {
        String name="";
        if (names.containsKey(style)) {
            name = names.get(style);
        }
        // The lookup is logged on every call, including when the name falls back to empty.
        DebugLog.log(AdStringHelper.decode(""), AdStringHelper.decode("") + style.getName() + AdStringHelper.decode("") + name);
        return name;
    }
}
