/*
 * Keeps the current game id and a session id that start replaces with a fresh random UUID. Both
 * begin empty and are volatile, so other threads see the latest values. initialize reports success
 * only when Unity Mediation is already initialized.
 */
package mediation.sdk.internal;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.UnityMediation;
import com.unity3d.mediation.errors.SdkInitializationError;

import java.util.UUID;

public class SessionProvider {
    private volatile String gameId = "";
    private volatile String sessionId = "";

    public void start(String gameId) {
        this.gameId = gameId;
        // Each start call begins a new session, even for the same game id.
        this.sessionId = UUID.randomUUID().toString();
    }

    public String getGameId() {
        return gameId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void initialize(IInitializationListener listener) {
        if (UnityMediation.getInitializationState() == InitializationState.INITIALIZED) {
            listener.onInitializationComplete();
        } else {
            listener.onInitializationFailed(SdkInitializationError.SDK_NOT_INITIALIZED,
                    "Unity Mediation is not initialized: call UnityMediation.initialize first.");
        }
    }
}
