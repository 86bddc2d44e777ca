/*
 * Visits the direct children of a view group, either in child order or grouped by elevation, and
 * reports a view's screen rectangle as JSON. collect passes each child to the callback together
 * with this collector and the caller's context. getViewData measures size and on-screen position
 * into a shared buffer before building the JSON.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public class ViewTreeTraverser implements ViewDataCollector {
    /**
     * Reused buffer for getLocationOnScreen; each getViewData call overwrites it.
     */
    private final int[] location = new int[2];

    private void traverseChildren(ViewGroup parent, JSONObject context, ViewDataCollector.Callback visitor) {
        // Only direct children are visited, in index order; this method does not descend into
        // deeper levels.
        for (int i = 0; i < parent.getChildCount(); i++) {
            visitor.onViewDataReady(parent.getChildAt(i), this, context);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void traverseSortedByZ(ViewGroup parent, JSONObject context, ViewDataCollector.Callback visitor) {
        // Children are grouped by exact Z value, and children with equal Z keep their index order
        // inside a group.
        HashMap<Float, ArrayList<View>> zLayers = new HashMap<>();
        
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ArrayList<View> layerViews = zLayers.get(child.getZ());
            
            if (layerViews == null) {
                layerViews = new ArrayList<>();
                zLayers.put(child.getZ(), layerViews);
            }
            layerViews.add(child);
        }
        
        ArrayList<Float> sortedZValues = new ArrayList<>(zLayers.keySet());
        // Ascending sort: for example, Z values 4.0, 0.0 and 2.0 are visited as 0.0, then 2.0,
        // then 4.0.
        Collections.sort(sortedZValues);
        
        for (Float zValue : sortedZValues) {
            ArrayList<View> layerViews = zLayers.get(zValue);
            for (View view : layerViews) {
                visitor.onViewDataReady(view, this, context);
            }
        }
    }

    @Override
    public void collect(View root, JSONObject context, ViewDataCollector.Callback visitor, boolean sortByZ) {
        // Leaves and other non-group views produce no callbacks.
        if (!(root instanceof ViewGroup)) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) root;
        // getZ needs LOLLIPOP, so older devices fall back to index order even when sorting is
        // requested.
        if (sortByZ && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            traverseSortedByZ(viewGroup, context, visitor);
        } else {
            traverseChildren(viewGroup, context, visitor);
        }
    }

    @Override
    public JSONObject getViewData(View view) {
        if (view == null) {
            // A null view reports a zero rectangle instead of failing.
            return ViewInfoFactory.create(0, 0, 0, 0);
        }
        
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(location);
        
        // location数组存储的是视图在屏幕上的绝对位置
        return ViewInfoFactory.create(location[0], location[1], width, height);
    }
}
