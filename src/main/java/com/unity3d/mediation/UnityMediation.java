/*
 * Starts the mediation session for a game id and reports the result to a listener on the main
 * thread. It needs MediationServices.instance to be set up beforehand, and it records success in a
 * volatile state field that any thread can read.
 */
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.errors.SdkInitializationError;

import mediation.sdk.internal.MediationServices;

public final class UnityMediation {
    /**
     * Failed attempts leave this unchanged; only a successful initialize moves it, straight to
     * INITIALIZED.
     */
    private static volatile InitializationState state = InitializationState.UNINITIALIZED;

    private UnityMediation() {
    }

    public static InitializationState getInitializationState() {
        return state;
    }

    public static synchronized void initialize(String gameId, IInitializationListener listener) {
        // Posting to the main looper means the listener runs after this method returns, even when
        // the method is called on the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        MediationServices services = MediationServices.instance;
        if (services == null) {
            mainHandler.post(() -> listener.onInitializationFailed(SdkInitializationError.SDK_NOT_INITIALIZED,
                    "Unity Mediation services are not set up: UnityMediationContentProvider did not run."));
            return;
        }
        // Checked after the services check, so a missing services instance is the reported error
        // when both checks would fail.
        if (gameId == null || gameId.isEmpty()) {
            mainHandler.post(() -> listener.onInitializationFailed(SdkInitializationError.INVALID_GAME_ID,
                    "Unity Mediation cannot be initialized without a game id."));
            return;
        }
        services.getSessionProvider().start(gameId);
        // Set after the session starts, so an exception from start leaves the state unchanged and
        // posts nothing to the listener.
        state = InitializationState.INITIALIZED;
        mainHandler.post(listener::onInitializationComplete);
    }
}
