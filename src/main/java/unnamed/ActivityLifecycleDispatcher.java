package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Forwards activity lifecycle callbacks to 2 trackers
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    public ActivityLifecycleDispatcher(Tracker tracker) {
        CallbackHandler callbackHandler = CallbackHandler.create();
        firstCallbacks = new SessionTracker(tracker, callbackHandler);
        secondCallbacks = new ForegroundSessionTracker(tracker, callbackHandler);
    }

    private SessionTracker firstCallbacks;
    private ForegroundSessionTracker secondCallbacks;

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        firstCallbacks.onActivityCreated(activity, savedInstanceState);
        secondCallbacks.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        firstCallbacks.onActivityDestroyed(activity);
        secondCallbacks.onActivityDestroyed(activity);
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        firstCallbacks.onActivityPaused(activity);
        secondCallbacks.onActivityPaused(activity);
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        firstCallbacks.onActivityResumed(activity);
        secondCallbacks.onActivityResumed(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        firstCallbacks.onActivitySaveInstanceState(activity, outState);
        secondCallbacks.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        firstCallbacks.onActivityStarted(activity);
        secondCallbacks.onActivityStarted(activity);
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        firstCallbacks.onActivityStopped(activity);
        secondCallbacks.onActivityStopped(activity);
    }
}
