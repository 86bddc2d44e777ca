package unnamed;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class OmidEventTask2 extends BaseOmidTask {
    public OmidEventTask2(OmidAsyncTask.SessionContext context, HashSet<String> sessionIds, JSONObject json, long loadDuration) {
        super(context, sessionIds, json, loadDuration);
    }

    private void notifyOmidSessions(String msg) {
        OmidSessionRegistry hub = OmidSessionRegistry.getInstance();

        if (hub != null) {
            Collection<com.iab.omid.library.adcolony.adsession.Jg> sessions = hub.getAllSessions();

            for (com.iab.omid.library.adcolony.adsession.Jg session : sessions) {
                if (sessionIds.contains(session.pkQ148Gy())) {
                    kotlin.text.FU01().pkQ148Gy(msg, eventType);
                }
            }
        }
    }

    protected String buildResult(Object... args) {
        return jsonData.toString();
    }

    @Override
    protected void onProgressUpdate(String result) {
        notifyOmidSessions(result);
        super.onProgressUpdate(result);
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return buildResult(args);
    }

    @Override
    protected void onPostExecute(Object result) {
        onProgressUpdate((String) result);
    }

}
