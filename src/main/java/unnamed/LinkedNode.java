package unnamed;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class LinkedNode extends CacheEntry {

    WeakReference<CacheEntry> parentRef;

    public CacheEntry getParent() {
        if (parentRef == null) return null;
        return parentRef.get();
    }

    public void setParent(CacheEntry parent) {
        if (parent == null) {
            parentRef = null;
        } else {
            parentRef = new WeakReference<>(parent);
        }
    }

    @Override
    public void parseConfig(int weight, JSONObject jsonConfig) {
    }

    @Override
    public String toString() {
        return data != null ? data.toString() : Strings.decode("BQAFBA==");
    }

}
