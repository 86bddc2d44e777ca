/*
 * Singleton whose two accessors both return the shared immutable empty list, so callers iterate
 * over nothing, and any attempt to modify the result throws UnsupportedOperationException.
 */
package unnamed;

import com.iab.omid.library.vungle.adsession.v8h58q;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class OmidSessions {
    private static final OmidSessions instance = new OmidSessions();

    public static OmidSessions getInstance() {
        return instance;
    }

    private OmidSessions() {
    }

    public List<v8h58q> getSessions() {
        return Collections.emptyList();
    }

    public Collection<v8h58q> getActiveSessions() {
        return Collections.emptyList();
    }
}
