/*
 * Main-thread timer. While running, it calls onTick on each registered object whose isExposable or
 * isEnabled returns true, then posts itself again after the interval. start and stop switch it on
 * and off. Objects can be registered at any time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callers know it under two sets of names (Listener/setPeriod/register/tick and
 * Callback/setInterval/addCallback/start).
 */
public class ExposureMonitor implements Runnable {

    public interface Listener {
        void onTick();

        boolean isEnabled();
    }

    public interface Callback {
        void onTick();

        boolean isExposable();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds both Callback and Listener objects. Copy-on-write means run iterates over a snapshot,
     * so adding or removing during a tick does not disturb that loop.
     */
    private final CopyOnWriteArrayList<Object> callbacks = new CopyOnWriteArrayList<>();
    private int intervalSeconds = 1;
    private boolean running;

    public void setInterval(int seconds) {
        // Values below 1, such as 0 or -5, become 1 second.
        intervalSeconds = Math.max(1, seconds);
    }

    public void setPeriod(int seconds) {
        setInterval(seconds);
    }

    public void addCallback(Callback callback) {
        // The contains check uses equals, so registering an equal object twice adds it only once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void register(Listener listener) {
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public synchronized void start() {
        // Repeated starts are ignored, so only one post is pending from start.
        if (running) {
            return;
        }
        running = true;
        // The first tick comes one full interval after start, not immediately.
        handler.postDelayed(this, intervalSeconds * 1000L);
    }

    public void tick() {
        start();
    }

    public synchronized void stop() {
        running = false;
        // Removes the pending post. If run is already in progress, the cleared flag stops it from
        // posting again at the end.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // The lock covers only the flag checks. Callbacks run without holding it, so a callback
        // can call start or stop.
        synchronized (this) {
            if (!running) {
                return;
            }
        }
        for (Object c : callbacks) {
            if (c instanceof Callback) {
                Callback cb = (Callback) c;
                if (cb.isExposable()) {
                    cb.onTick();
                }
            } else if (c instanceof Listener) {
                Listener l = (Listener) c;
                if (l.isEnabled()) {
                    l.onTick();
                }
            }
        }
        // The flag is checked again after the callbacks, so a stop during them ends the loop.
        synchronized (this) {
            if (running) {
                handler.postDelayed(this, intervalSeconds * 1000L);
            }
        }
    }
}
