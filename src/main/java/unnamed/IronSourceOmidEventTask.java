/*
 * Async task whose background step renders the inherited params to a string. The post-execute step
 * first sends that string, with the task's timestamp, to each registered OMID ad session whose id
 * is in the inherited names set. It then passes the string to the parent's listener.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class IronSourceOmidEventTask extends AbstractRequest {
    public IronSourceOmidEventTask(AsyncJsonTask.JsonProvider provider, HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(provider, sessionIds, json, timestamp);
    }

    private void notifyOmidSessions(String msg) {
        OmidSessionRegistry hub = OmidSessionRegistry.getInstance();

        // With no registry, no sessions are notified and only the parent listener runs.
        if (hub != null) {
            Collection<com.iab.omid.library.ironsrc.adsession.Jg> sessions = hub.getAllSessions();

            for (com.iab.omid.library.ironsrc.adsession.Jg session : sessions) {
                if (names.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().pkQ148Gy(msg, timestamp);
                }
            }
        }
    }

    protected String buildResult(Object... args) {
        return params.toString();
    }

    @Override
    protected void notifyListener(String result) {
        // Sessions are notified before the parent's listener.
        notifyOmidSessions(result);
        super.notifyListener(result);
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return buildResult(args);
    }

    @Override
    protected void onPostExecute(Object result) {
        notifyListener((String) result);
    }

}
