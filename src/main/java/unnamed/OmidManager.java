/*
 * Keeps one shared manager that ties an OMID session to device volume changes and to the global
 * OmidStateManager. initialize builds an AdSessionConfig from the session factory and passes it,
 * with a new Handler and this object as listener, to the volume observer factory, which returns
 * the OmidSession. startOmid and stopOmid both use that session, so initialize must run before
 * either of them. Each volume change is stored and pushed to the state publisher of every active
 * session in the OmidSessions store.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class OmidManager implements VolumeListener, OmidStateManager.StateListener {

    /**
     * Created by getInstance with default factories on first use; the public constructor lets
     * callers supply their own factories instead.
     */
    private static OmidManager instance;

    private final VolumeObserverFactory volumeObserverFactory;

    private final SessionFactory sessionFactory;

    private OmidSessions sessionStore;

    private OmidSession omidSession;

    /**
     * Last volume reported through onVolumeChanged; it is 0.0 until the first change arrives.
     */
    private float volume = 0.0f;

    public OmidManager(VolumeObserverFactory volumeObserverFactory, SessionFactory sessionFactory) {
        this.volumeObserverFactory = volumeObserverFactory;
        this.sessionFactory = sessionFactory;
    }

    public static OmidManager getInstance() {
        if (instance == null) {
            SessionFactory sessionFactory = new SessionFactory();
            VolumeObserverFactory volumeObserverFactory = new VolumeObserverFactory();
            instance = new OmidManager(volumeObserverFactory, sessionFactory);
        }
        return instance;
    }

    private OmidSessions getSessionStore() {
        if (sessionStore == null) {
            this.sessionStore = OmidSessions.getInstance();
        }
        return sessionStore;
    }

    public void startOmid() {
        OmidStateManager.getInstance().addListener(this);
        OmidStateManager.getInstance().resume();
        // B3b73Uq on the tree walker is called only if resume leaves the state manager active, but
        // the session is started either way.
        if (OmidStateManager.getInstance().isActive()) {
            com.iab.omid.library.vungle.walking.TreeWalker.getInstance().B3b73Uq();
        }
        omidSession.start();
    }

    public void initialize(Context context) {
        final AdSessionConfig cfg = this.sessionFactory.createConfig();
        omidSession = volumeObserverFactory.create(new Handler(), context, cfg, this);
    }

    /**
     * 更新音量并同步到所有活动会话
     */
    @Override
    public void onVolumeChanged(final float volume) {
        this.volume = volume;
        // The session store is fetched from OmidSessions on first use and reused afterwards.
        for (com.iab.omid.library.vungle.adsession.v8h58q session : getSessionStore().getActiveSessions()
        ) {
            session.getAdSessionStatePublisher().B3b73Uq(volume);
        }
    }

    public float getVolume() {
        return volume;
    }

    public void stopOmid() {
        // Stops the tree walker and deactivates the state manager before stopping the session.
        com.iab.omid.library.vungle.walking.TreeWalker.getInstance().pkQ148Gy();
        OmidStateManager.getInstance().deactivate();
        omidSession.stop();
    }
}
