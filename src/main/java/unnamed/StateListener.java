/*
 * Receives a notification whenever a CustomEvent entry is added or removed.
 */
package unnamed;

public interface StateListener {

    void onEntryAdded(CustomEvent entry);

    void onEntryRemoved(CustomEvent entry);
}
