/*
 * Builds per-placement ad parameters from an AdPlacementConfig: a primary and a secondary ad type
 * that share the config's enabled and disabled style sets, plus an enabled flag. Every value is
 * fixed in the constructor. The config itself stays reachable through getAdPolicy.
 */
package unnamed;

import com.im.fox.ad.style.Style;

import java.util.Set;

public class AdParams {

    public static class AdType {
        public final int typeId;
        public final Set<Style> allowedStyles;
        public final Set<Style> blockedStyles;

        public AdType(int typeId, Set<Style> allowedStyles, Set<Style> blockedStyles) {
            this.typeId = typeId;
            this.allowedStyles = allowedStyles;
            this.blockedStyles = blockedStyles;
        }
    }

    public static class Settings {
        public final boolean enabled;

        Settings(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public final AdType primary;
    public final AdType secondary;
    public final Settings settings;
    private final AdPlacementConfig policy;

    /** The placement's own type comes first; a configured fallback type (fallbackTypeId) second. */
    public AdParams(int placementId, AdPlacementConfig config) {
        this.policy = config;
        // Both types get the very Set objects the config holds, so a change to those sets shows
        // through both types.
        this.primary = new AdType(placementId, config.enabledStyles, config.disabledStyles);
        // A fallbackTypeId of zero or below counts as none, and the placement id is reused. For
        // example, placementId 7 with fallback 0 gives 7 and 7, while fallback 3 gives 7 and then
        // 3.
        int fallback = config.fallbackTypeId > 0 ? config.fallbackTypeId : placementId;
        this.secondary = new AdType(fallback, config.enabledStyles, config.disabledStyles);
        this.settings = new Settings(config.getEnabled());
    }

    public AdPlacementConfig getAdPolicy() {
        return policy;
    }
}
