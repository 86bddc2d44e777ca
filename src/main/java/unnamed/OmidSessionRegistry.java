/*
 * Singleton that tracks every added Jg and, in a separate list, the active ones, exposing
 * read-only views of both. The active list drives OmidManager: adding the first active entry
 * starts it and removing the last one stops it.
 */
package unnamed;

import com.iab.omid.library.ironsrc.adsession.Jg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class OmidSessionRegistry {
	private final ArrayList<Jg> allSessions = new ArrayList<Jg>();
	private final ArrayList<Jg> activeSessions = new ArrayList<Jg>();

	private static OmidSessionRegistry instance = new OmidSessionRegistry();

	public static OmidSessionRegistry getInstance() {
		return instance;
	}

	private OmidSessionRegistry() {
	}

	public Collection<Jg> getAllSessions() {
		return Collections.unmodifiableCollection(allSessions);
	}

	public void addSession(Jg session)
	{
		this.allSessions.add(session);
	}
	public void removeSession(Jg session) {
		// Activity is sampled before removal so stopOmid fires only on the change from some active
		// entries to none, not on removals while none were active.
		final boolean hasActive = this.hasActiveSessions();
		this.allSessions.remove(session);
		this.activeSessions.remove(session);
		if (hasActive && !this.hasActiveSessions()) {
            OmidManager.getInstance().stopOmid();
        }
	}

	public boolean hasActiveSessions() {
		return this.activeSessions.size() > 0;
	}

	public Collection<Jg> getActiveSessions() {
		return Collections.unmodifiableCollection(this.activeSessions);
	}

	public void addActiveSession(Jg session) {
		final boolean hasActive = this.hasActiveSessions();
		this.activeSessions.add(session);
		if (!hasActive) {
            OmidManager.getInstance().startOmid();
        }
	}
}
