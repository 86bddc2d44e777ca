/*
 * Publishes a JSON payload to the AdColony sessions whose ids are in this request's tags, but only
 * when the payload differs from the source's current value. doInBackground produces a string, and
 * onPostExecute passes it on to onResult.
 */
package unnamed;

import android.text.TextUtils;

import com.iab.omid.library.adcolony.adsession.Jg;

import java.util.HashSet;

import org.json.JSONObject;

public class SessionEventTask extends BaseRequest {

    public SessionEventTask(JsonTask.JsonSource source, HashSet<String> ids, JSONObject data, long timestamp) {
        super(source, ids, data, timestamp);
    }

    /**
     * Quietly does nothing when the registry instance is null. Each matching session receives the
     * same message together with createdAt.
     */
    private void dispatchToSessions(String message) {
        AdColonySessionRegistry omidAdSessionManager = AdColonySessionRegistry.getInstance();
        if (omidAdSessionManager != null) {
            for (Jg adSession : omidAdSessionManager.getSessions()) {
                if (tags.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().B3b73Uq(message, createdAt);
                }
            }
        }
    }

    // Skips publishing when the payload matches the last published state.
    protected String runTask(Object... params) {
        if (JsonUtils.isEquivalent(payload, source.provide())) {
            return null;
        } else {
            // Records the payload in the source before returning, so an identical later payload is
            // seen as equivalent.
            source.consume(payload);
            return payload.toString();
        }
    }

    @Override
    protected void onResult(String result) {
        // A null result means nothing changed, so dispatch is skipped, but super.onResult still
        // runs.
        if (!TextUtils.isEmpty(result)) {
            dispatchToSessions(result);
        }
        super.onResult(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runTask(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onResult((String) result);
    }
}
