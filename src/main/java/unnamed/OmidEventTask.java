/*
 * Background task that turns its JSONObject params into a string. When the task completes, it
 * sends that string and the timestamp to each OMID ad session whose id is in the names set, and
 * then runs the base listener notification.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class OmidEventTask extends AbstractRequest {

    public OmidEventTask(AsyncJsonTask.JsonProvider provider, HashSet<String> names, JSONObject params, long timestamp) {
        super(provider, names, params, timestamp);
    }

    private void dispatchEvent(String result) {
        OmidSessions omidSessions = OmidSessions.getInstance();
        if (omidSessions != null) {
            List<com.iab.omid.library.vungle.adsession.v8h58q> adSessions = omidSessions.getSessions();
            Iterator adSessionIterator = adSessions.iterator();
            while (adSessionIterator.hasNext()) {
                com.iab.omid.library.vungle.adsession.v8h58q adSession = (com.iab.omid.library.vungle.adsession.v8h58q) adSessionIterator.next();
                // Sessions whose id is not in the set are skipped; if OmidSessions returns null,
                // nothing is sent, but the base listener still runs.
                if (names.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().pkQ148Gy(result, timestamp);
                }
            }
        }
    }

    /**
     * Ignores its arguments; the payload is always the params object's toString.
     */
    protected String buildPayload(Object... params) {
        return this.params.toString();
    }

    @Override
    protected void notifyListener(String result) {
        dispatchEvent(result);
        super.notifyListener(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return buildPayload(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        notifyListener((String) result);
    }
}
