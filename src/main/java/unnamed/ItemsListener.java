/*
 * Callback receiving AdItem lists, both on first load and on later updates.
 */
package unnamed;

import java.util.List;

public interface ItemsListener {
    void onItemsLoaded(List<AdItem> items);
    void onItemsUpdated(List<AdItem> items);
}
