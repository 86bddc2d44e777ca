/*
 * Turns the payload into a string only when it differs from what the source currently provides,
 * then passes that string to each session from OmidSessionRegistry whose id is in tags.
 * doInBackground runs buildPayload, and onPostExecute feeds the result to onResult, which always
 * ends in the base onResult.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * 处理 payload，并把结果交给 tag 匹配的 Omid 会话。
 */
public class ViewabilityEventTask extends BaseRequest {

    public ViewabilityEventTask(JsonTask.JsonSource source,
                                HashSet<String> sessionIds,
                                JSONObject payload,
                                long timestamp) {
        super(source, sessionIds, payload, timestamp);
    }

    /**
     * 遍历 Omid 注册表，把数据交给 tag 匹配的会话。
     */
    private void notifyOmidSessions(String omidLogData) {
        OmidSessionRegistry registry = OmidSessionRegistry.getInstance();
        if (registry != null) {
            for (com.iab.omid.library.ironsrc.adsession.Jg session : registry.getAllSessions()) {
                String sessionIdentifier = session.getAdSessionId();
                // Matches by exact session id against the inherited tags set; each matching
                // session's publisher gets the data along with createdAt.
                if (tags.contains(sessionIdentifier)) {
                    session.getAdSessionStatePublisher().B3b73Uq(omidLogData, createdAt);
                }
            }
        }
    }

    protected String buildPayload(Object... values) {
        // An equivalent payload is skipped without calling consume, so the source keeps its
        // current value.
        if (JsonUtils.isEquivalent(payload, source.provide())) {
            // 返回 null，不通知任何会话
            return null;
        }

        source.consume(payload);
        return payload.toString();
    }

    @Override
    protected void onResult(String s) {
        // isEmpty also covers the null from buildPayload, so an unchanged payload notifies no
        // session but still reaches super.onResult.
        if (!TextUtils.isEmpty(s)) {
            notifyOmidSessions(s);
        }

        super.onResult(s);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return buildPayload(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        onResult((String) o);
    }
}
