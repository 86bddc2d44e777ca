/*
 * Singleton that holds a list of Jg sessions and exposes it only as a read-only view; because the
 * view is backed by the list, it reflects later changes to it.
 */
package unnamed;

import com.iab.omid.library.inmobi.adsession.Jg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class OmidSessionManager {
    private static final OmidSessionManager instance = new OmidSessionManager();
    private final ArrayList<Jg> sessions = new ArrayList<>();

    public static OmidSessionManager getInstance() {
        return instance;
    }

    public Collection<Jg> getSessions() {
        return Collections.unmodifiableCollection(sessions);
    }
}
