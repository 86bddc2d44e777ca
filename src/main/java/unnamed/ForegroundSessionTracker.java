/*
 * Counts started activities to track whether the app is in the foreground. The first start resumes
 * ads and any pending ServiceManager work, and the last stop pauses ads and flushes pending work.
 * Single-activity resume and pause are passed on to the session and the event store. The count has
 * no locking, so it relies on lifecycle callbacks arriving on the main thread.
 */
package unnamed;

import android.app.Activity;

final class ForegroundSessionTracker extends ActivityLifecycleBase {
    private int startedCount;

    ForegroundSessionTracker(Tracker tracker, CallbackHandler scheduler) {
        super(tracker, scheduler);
    }

    @Override
    public final void create() {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Post-increment compares the old value, so only the change from 0 to 1 resumes.
        if (startedCount++ == 0) {
            tracker.getEventStore().resumeAds();
            // peekInstance is used so that no manager is created just for this.
            ServiceManager manager = ServiceManager.peekInstance();
            if (manager != null) {
                manager.resumePending();
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        tracker.getConfigManager().getSession().activityResumed(activity);
        tracker.getEventStore().onActivityResumed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        tracker.getEventStore().onActivityPaused(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop arrives without a matching
        // start.
        if (startedCount > 0 && --startedCount == 0) {
            tracker.getEventStore().pauseAds();
            ServiceManager manager = ServiceManager.peekInstance();
            if (manager != null) {
                manager.flushPending();
            }
        }
    }
}
