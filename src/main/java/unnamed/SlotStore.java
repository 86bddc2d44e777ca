package unnamed;

public class SlotStore {
    AdRequest key;
    AdRouter store;

    SlotStore(AdRequest key) {
        this.key = key;
        this.store = SdkCore.getInstance().getConfig();
    }

    void markAndSave(AdAdapter adapter) {
        adapter.setMarked(true);
        store.register(adapter);
    }

    public void put(AdAdapter adapter) {
        store.unregister(key, adapter);
    }

    boolean hasItem() {
        return getItem() != null;
    }

    AdAdapter getItem() {
        int count = store.countAdapters(key);
        if (count == 0)
            return null;
        return store.select(key);
    }

}
