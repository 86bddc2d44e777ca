package unnamed;

import com.iab.omid.library.vungle.adsession.v8h58q;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The registry of the Vungle build's OMID ad sessions (the sibling of OmidSessionRegistry): OmidManager runs
 * while at least one session is active.
 */
public class OmidSessions {
    private static final OmidSessions instance = new OmidSessions();

    private final ArrayList<v8h58q> sessions = new ArrayList<>();
    private final ArrayList<v8h58q> activeSessions = new ArrayList<>();

    public static OmidSessions getInstance() {
        return instance;
    }

    private OmidSessions() {
    }

    public List<v8h58q> getSessions() {
        return Collections.unmodifiableList(sessions);
    }

    public Collection<v8h58q> getActiveSessions() {
        return Collections.unmodifiableCollection(activeSessions);
    }

    public void addSession(v8h58q session) {
        sessions.add(session);
    }

    public void addActiveSession(v8h58q session) {
        boolean hadActive = !activeSessions.isEmpty();
        activeSessions.add(session);
        if (!hadActive) {
            OmidManager.getInstance().startOmid();
        }
    }

    public void removeSession(v8h58q session) {
        boolean hadActive = !activeSessions.isEmpty();
        sessions.remove(session);
        activeSessions.remove(session);
        if (hadActive && activeSessions.isEmpty()) {
            OmidManager.getInstance().stopOmid();
        }
    }
}
