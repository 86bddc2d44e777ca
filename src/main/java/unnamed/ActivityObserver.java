/*
 * Ties the pausing duration timer to activity pause and resume. Pausing the activity freezes the
 * elapsed time, and resuming adds the paused span to the excluded total.
 */
package unnamed;

import android.app.Activity;

public class ActivityObserver extends AdInstance {

    public ActivityObserver(int type, String name) {
        super(type, name);
    }

    public void onActivityPaused(Activity activity) {
        pause();
    }

    public void onActivityResumed(Activity activity) {
        resume();
    }

    public static void pause(ActivityObserver observer) {
        observer.pause();
    }

    public static void resume(ActivityObserver observer) {
        observer.resume();
    }

    /**
     * Stopping goes through run, which delivers the timed event and resets the timer.
     */
    public static void stop(ActivityObserver observer) {
        observer.run();
    }
}
