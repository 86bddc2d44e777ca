/*
 * Creates one AdContext per placement id on first request and caches it. When ConfigRegistry has
 * no config for the id, an AdPlacementConfig built from null is used instead, so a lookup always
 * returns a context.
 */
package unnamed;

import java.util.HashMap;

public class ModuleRegistry {
    private final HashMap<Integer, AdContext> modules = new HashMap<>();

    public synchronized AdContext getModule(int placementId) {
        AdContext module = modules.get(placementId);
        if (module == null) {
            AdPlacementConfig config = ConfigRegistry.getInstance().getItems().get(placementId);
            module = new AdContext(placementId, config != null ? config : new AdPlacementConfig(null));
            modules.put(placementId, module);
        }
        return module;
    }
}
