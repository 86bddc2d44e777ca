package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * A job repeated every interval on the main looper. The time of the last run is kept in the given
 * store, so a job that ran recently waits out the rest of its interval, also across launches.
 * Scheduling a job again under the same name replaces the pending one.
 */
public abstract class BaseWorker {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final HashMap<String, Runnable> pending = new HashMap<>();

    protected final PrefsStore prefs;

    public BaseWorker(Context context, PrefsStore prefs) {
        this.prefs = prefs;
    }

    public void schedule(String name, long intervalMs, String tag, String classTag) {
        // Key of the stored last-run time; a different tag keeps a separate time but still
        // replaces the pending job of the same name.
        String lastRunKey = name + tag;
        Runnable job = new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Time left in the interval. With no stored time (0) this is negative, so the
                // first run happens at once. Example: interval 60000, last run 20000 ms ago, wait
                // 40000.
                long wait = prefs.getLong(lastRunKey, 0) + intervalMs - now;
                if (wait <= 0) {
                    // The time is stored before runTasks is called.
                    prefs.setLong(lastRunKey, now);
                    DebugLog.debug(classTag, name);
                    runTasks();
                    wait = intervalMs;
                }
                handler.postDelayed(this, wait);
            }
        };
        // Swapping under the lock keeps only the latest job per name in the map.
        synchronized (pending) {
            Runnable old = pending.put(name, job);
            if (old != null) {
                handler.removeCallbacks(old);
            }
        }
        // Posted at once; the job works out the remaining wait itself.
        handler.post(job);
    }

    public abstract void runTasks();
}
