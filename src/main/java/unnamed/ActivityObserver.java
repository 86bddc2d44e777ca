package unnamed;

import android.app.Activity;

/** A page event: a timer that leaves out the time its Activity is paused and is sent when stopped. */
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

    public static void stop(ActivityObserver observer) {
        observer.run();
    }
}
