package unnamed;

import com.im.fox.ad.style.Style;

import java.util.Set;

/**
 * A placement's ad parameters from its config: the primary ad type it shows and the secondary one
 * it falls back to, each with the styles allowed and blocked for it, and whether it is enabled.
 */
public class AdParams {

    /** One ad type of the placement with its allowed and blocked styles. */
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

    /** Whether the placement may show ads. */
    public static class Settings {
        public final boolean enabled;

        Settings(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public final AdType primary;
    public final AdType secondary;
    public final Settings settings;
    private final StyleConfig2 policy;

    /** The placement's own type comes first; a configured fallback type (maxVersion) second. */
    public AdParams(int placementId, StyleConfig2 config) {
        this.policy = config;
        this.primary = new AdType(placementId, config.enabledStyles, config.disabledStyles);
        int fallback = config.maxVersion > 0 ? config.maxVersion : placementId;
        this.secondary = new AdType(fallback, config.enabledStyles, config.disabledStyles);
        this.settings = new Settings(config.getEnabled());
    }

    /** The placement config the loaded ads are kept under. */
    public StyleConfig2 getAdPolicy() {
        return policy;
    }
}
