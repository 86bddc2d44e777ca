package unnamed;

import com.iab.omid.library.adcolony.adsession.Jg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** The registry of the AdColony build's OMID ad sessions (the sibling of OmidSessionRegistry). */
public class AdColonySessionRegistry {
    private static final AdColonySessionRegistry instance = new AdColonySessionRegistry();

    private final ArrayList<Jg> sessions = new ArrayList<>();

    public static AdColonySessionRegistry getInstance() {
        return instance;
    }

    private AdColonySessionRegistry() {
    }

    public Collection<Jg> getSessions() {
        return Collections.unmodifiableCollection(sessions);
    }

    public void addSession(Jg session) {
        sessions.add(session);
    }

    public void removeSession(Jg session) {
        sessions.remove(session);
    }
}
