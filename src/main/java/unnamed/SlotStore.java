package unnamed;

public class SlotStore {
    AdContext key;
    AdRouter store;

    SlotStore(AdContext key) {
        this.key = key;
        this.store = SdkCore.getInstance().getConfig();
    }

    void markAndSave(Ad adapter) {
        adapter.setMarked(true);
        store.register(adapter);
    }

    public void put(Ad adapter) {
        store.unregister(key, adapter);
    }

    boolean hasItem() {
        return getItem() != null;
    }

    Ad getItem() {
        int count = store.countAdapters(key);
        if (count == 0)
            return null;
        return store.select(key);
    }

}
