/*
 * Contract for reading a JSON description of a view and for tracking a view. Results are passed to
 * ViewInfoCallback together with the handler that produced them.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public interface ViewTrackingHandler {
    interface ViewInfoCallback {
        void onViewInfo(View v, ViewTrackingHandler handler, JSONObject info);
    }

    JSONObject getViewInfo(View v);

    void trackView(View target, JSONObject source, ViewInfoCallback callback, boolean force);
}
