package unnamed;

public interface StateListener {

    void onEntryAdded(AdEventListener2 entry);

    void onEntryRemoved(AdEventListener2 entry);
}
