/*
 * Gives subclasses a no-op implementation of every Android activity lifecycle callback, along with
 * a tracker and a callback handler passed in at construction. A subclass overrides only the events
 * it needs and supplies its own create step.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class ActivityLifecycleBase implements Application.ActivityLifecycleCallbacks {
    protected final Tracker tracker;
    protected final CallbackHandler scheduler;

    protected ActivityLifecycleBase(Tracker tracker, CallbackHandler scheduler) {
        this.tracker = tracker;
        this.scheduler = scheduler;
    }

    public abstract void create();

    /**
     * True only for a non-null activity that is not finishing, so callers can skip activities
     * already on their way out.
     */
    public static boolean isValidActivity(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
