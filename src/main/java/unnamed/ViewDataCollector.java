/*
 * Gathers JSON data for a View, either returned directly by getViewData or handed to a Callback by
 * collect.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public interface ViewDataCollector {
    interface Callback {
        void onViewDataReady(View view, ViewDataCollector innerViewContext, JSONObject extras);
    }

    JSONObject getViewData(View view);

    void collect(View view, JSONObject params, Callback callback, boolean forceCollectDescendantsData);
}
