package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Interface for ad objects which can be resumed.
 */
public interface ResumableAdInstance {
    void onResume(Activity activity);
    void onPause(Activity activity);
    void configure(JSONObject config);
}
