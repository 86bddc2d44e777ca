/*
 * Singleton for ad-measurement sessions, whose getSessions returns an immutable empty list on
 * every call.
 */
package unnamed;

import com.iab.omid.library.adcolony.adsession.Jg;

import java.util.Collection;
import java.util.Collections;

public class AdColonySessionRegistry {
    private static final AdColonySessionRegistry instance = new AdColonySessionRegistry();

    public static AdColonySessionRegistry getInstance() {
        return instance;
    }

    private AdColonySessionRegistry() {
    }

    public Collection<Jg> getSessions() {
        return Collections.emptyList();
    }
}
