/*
 * Connects one AdContext to the router from SdkCore and delegates registering, unregistering and
 * selecting ads to that router.
 */
package unnamed;

public class SlotStore {
    AdContext module;
    AdRouter router;

    SlotStore(AdContext module) {
        this.module = module;
        // The router is fetched once here and reused for every later call.
        this.router = SdkCore.getInstance().getRouter();
    }

    void markAndSave(Ad ad) {
        ad.setMarked(true);
        router.register(ad);
    }

    public void put(Ad ad) {
        router.unregister(module, ad);
    }

    boolean hasItem() {
        return getItem() != null;
    }

    /**
     * Asks the router for a selection only when it reports at least one adapter for this module,
     * and otherwise returns null.
     */
    Ad getItem() {
        int count = router.countAdapters(module);
        if (count == 0)
            return null;
        return router.select(module);
    }

}
