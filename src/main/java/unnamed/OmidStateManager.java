/*
 * Singleton that keeps a paused flag and the application context. updateState pushes the flag to
 * each entry from the session registry, calling B3b73Uq on its state publisher with true while not
 * paused and false after deactivate. Because resume and deactivate only flip the flag, updateState
 * has to follow them for entries to see the change.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

public class OmidStateManager {
    private boolean paused;

    private OmidStateManager() {
    }
    @SuppressLint({"StaticFieldLeak"})
    private static OmidStateManager instance = new OmidStateManager();
    private Context appContext;
    public static OmidStateManager getInstance() {
        return instance;
    }

    private void updateSessionsState() {
        boolean active = !paused;

        for (com.iab.omid.library.adcolony.adsession.Jg session : AdColonySessionRegistry.getInstance().getSessions()) {
            session.getAdSessionStatePublisher().B3b73Uq(active);
        }
    }
    public void updateState() {
        this.updateSessionsState();
    }

    public void setAppContext(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
    }

    public void addListener(OmidStateManager.StateListener listener) {
    }
    public void resume() {
        this.paused = false;
    }

    public void deactivate() {
        this.paused = true;
    }

    public boolean isActive() {
        return !this.paused;
    }
    public interface StateListener {
    }
}
