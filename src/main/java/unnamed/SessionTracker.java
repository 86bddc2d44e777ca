/*
 * Counts started activities to detect when the app leaves and returns to the foreground, ignoring
 * the stop/start pairs caused by configuration changes. Leaving starts a shared timer fetched or
 * created under id 511 and schedules message 213 on the scheduler. Returning cancels both and
 * compares a year-and-day key with the last one saved in preferences. Destroy and pause events are
 * passed on to the activity tracker.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Tracks app lifecycle: starts a timer when the last activity stops,
 * cancels it when the app comes back to the foreground and runs a task
 * the first time the app is resumed on a new calendar day.
 */
final class SessionTracker extends ActivityLifecycleBase {
    /**
     * Activities started and not yet stopped; if it has gone negative, it is reset to 0 before the
     * next start is counted.
     */
    private int startedCount;
    /**
     * Set when a stop came from a configuration change, so the matching start is not counted again
     * and the count stays balanced across a rotation.
     */
    private boolean wasChangingConfig;
    private int lastDay;
    /**
     * Set on a start while the app is not in the foreground; onActivityResumed does its foreground
     * work only while this is set and clears it once foreground is reached.
     */
    private boolean resumePending;
    private boolean isForeground;

    SessionTracker(Tracker tracker, CallbackHandler scheduler) {
        super(tracker, scheduler);
        this.startedCount = 0;
        this.wasChangingConfig = false;
        this.resumePending = false;
        this.isForeground = false;
        this.lastDay = ServiceLocator.getServices().getPreferences().getInt(Strings.decode(""), 0);
    }

    /**
     * Reuses the timer registered under id 511 if there is one and creates it otherwise, so start
     * and cancel act on the same instance.
     */
    private AdInstance getTimer() {
        AdInstance instance = ServiceLocator.findTimer(511, Strings.decode(""));

        if (instance == null) {
            instance = ServiceLocator.createTimer(511, Strings.decode(""));
        }

        return instance;
    }

    @Override public final void create() {}

    @Override public final void onActivityDestroyed(Activity activity) {
        ServiceLocator.getActivityTracker().activityDestroyed(activity);
    }

    @Override public final void onActivityPaused(Activity activity) {
        ServiceLocator.getActivityTracker().activityPaused(activity);
    }

    @Override public final void onActivityResumed(Activity activity) {
        if (resumePending && ActivityLifecycleBase.isValidActivity(activity)) {
            isForeground = true;
            getTimer().cancel();
            scheduler.removeMessages(213);

            final String tz = Strings.decode("");
            final GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone(tz));
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The key is year*1000 + day of year; day of year never exceeds 366, so the same day
            // number in different years gives different keys.
            final int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);

            if (day != lastDay) {
                ServiceLocator.newTimer(511, Strings.decode("")).run();
                lastDay = day;
                // commit writes synchronously, so the new day is saved before this callback
                // returns.
                ServiceLocator.getServices().getPreferences().edit().putInt(Strings.decode(""), day).commit();
            }
        }
        // Cleared only once foreground is reached, so if the first resumed activity is not valid,
        // the work stays pending for the next valid one.
        if (isForeground) {
            resumePending = false;
        }
    }

    @Override public final void onActivityStarted(Activity activity) {
        if (startedCount == 0 || !isForeground) {
            resumePending = true;
        }
        if (wasChangingConfig) {
            wasChangingConfig = false;
            return;
        }
        if (startedCount < 0) {
            startedCount = 0;
        }
        startedCount++;
    }

    @Override public final void onActivityStopped(Activity activity) {
        // A configuration-change stop is not counted; the matching start consumes the flag instead
        // of incrementing.
        if (activity.isChangingConfigurations()) {
            wasChangingConfig = true;
            return;
        }

        startedCount--;
        // Only the drop to zero marks the app as background, starts the timer and schedules
        // message 213.
        if (startedCount == 0) {
            isForeground = false;
            getTimer().start();
            scheduler.scheduleAction(213, this);
        }
    }
}
