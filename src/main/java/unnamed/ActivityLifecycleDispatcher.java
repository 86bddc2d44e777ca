/*
 * Relays each activity lifecycle event, with the same arguments, first to a SessionTracker and
 * then to a ForegroundSessionTracker. Both trackers are built in the constructor around the same
 * Tracker and the same CallbackHandler. No return value is checked and nothing is caught, so an
 * exception from the session tracker stops the foreground tracker from seeing that event.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Forwards activity lifecycle callbacks to 2 trackers
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    public ActivityLifecycleDispatcher(Tracker tracker) {
        // One handler is created per dispatcher and given to both trackers, so they share it
        // rather than each getting their own.
        CallbackHandler callbackHandler = CallbackHandler.create();
        sessionTracker = new SessionTracker(tracker, callbackHandler);
        foregroundTracker = new ForegroundSessionTracker(tracker, callbackHandler);
    }

    /**
     * Declared after the constructor but without initialisers, so these fields are still null
     * until the constructor body assigns them, and are never reassigned after that.
     */
    private SessionTracker sessionTracker;
    private ForegroundSessionTracker foregroundTracker;

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        sessionTracker.onActivityCreated(activity, savedInstanceState);
        foregroundTracker.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        sessionTracker.onActivityDestroyed(activity);
        foregroundTracker.onActivityDestroyed(activity);
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        sessionTracker.onActivityPaused(activity);
        foregroundTracker.onActivityPaused(activity);
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        sessionTracker.onActivityResumed(activity);
        foregroundTracker.onActivityResumed(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        sessionTracker.onActivitySaveInstanceState(activity, outState);
        foregroundTracker.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        sessionTracker.onActivityStarted(activity);
        foregroundTracker.onActivityStarted(activity);
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        sessionTracker.onActivityStopped(activity);
        foregroundTracker.onActivityStopped(activity);
    }
}
