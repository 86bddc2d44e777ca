/*
 * Drives load rounds for one placement. refresh starts the AdContext's loaders unless a round is
 * already running, the placement is disabled, no context has been set, or no module is attached.
 * onRoundFinished clears the running flag and updates the retry count, and getRetryDelay turns
 * that count into a delay in seconds. RetryTimer uses such a delay to call module.requestAd on the
 * main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PlacementLoadScheduler {

    /**
     * Retry counter bounded by max; it is created only when config.maxRetry is positive.
     */
    static class Retry implements RetryState {
        private int count;
        private final int max;

        Retry(int max) {
            this.max = max;
        }

        @Override
        public void setRetryCount(int count) {
            this.count = count;
        }

        @Override
        public int getRetryCount() {
            return count;
        }

        @Override
        public int getMaxRetries() {
            return max;
        }
    }

    class RetryTimer implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Removing pending runs first keeps at most one run of this timer queued.
         */
        void scheduleRetry(int seconds) {
            handler.removeCallbacks(this);
            handler.postDelayed(this, seconds * 1000L);
        }

        /**
         * Only cancels pending runs; a positive value has no effect here.
         */
        void setDelay(int seconds) {
            if (seconds <= 0) {
                handler.removeCallbacks(this);
            }
        }

        @Override
        public void run() {
            if (module != null) {
                module.requestAd();
            }
        }
    }

    final int id;
    final AdPlacementConfig config;
    final Retry retryPolicy;
    final RetryTimer timer = new RetryTimer();
    /**
     * Assigned from outside; while it is null, refresh returns early and the timer does nothing.
     */
    AdContext module;
    private Context context;
    private boolean running;

    public PlacementLoadScheduler(AdPlacementConfig config) {
        this.config = config;
        this.id = config.placementId;
        this.retryPolicy = config.maxRetry > 0 ? new Retry(config.maxRetry) : null;
    }

    public void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            // Keeps the application context when one is available, and otherwise the context that
            // was passed in.
            this.context = app != null ? app : context;
        }
    }

    Context getContext() {
        return context;
    }

    /**
     * With maxRetry 3 and pollInterval 0, a count of 1 gives 1 second and a count of 3 gives 0,
     * meaning no further retry; 0 is also returned when there is no retry policy.
     */
    int getRetryDelay() {
        if (retryPolicy == null || retryPolicy.getRetryCount() >= retryPolicy.getMaxRetries()) {
            return 0;
        }
        return Math.max(1, config.pollInterval);
    }

    public boolean isReady() {
        return context != null;
    }

    public boolean isEnabled() {
        return config.getEnabled();
    }

    public boolean isNetworkReady() {
        return NetworkUtils.isConnected(context);
    }

    public void refresh() {
        if (running || !isEnabled() || !isReady() || module == null) {
            return;
        }
        running = true;
        // When startLoaders returns false, the round is reported straight away as a failure.
        if (!module.startLoaders()) {
            module.onLoadRoundFinished(false);
        }
    }

    void reset() {
        running = false;
    }

    void onRoundFinished(boolean loaded) {
        running = false;
        if (retryPolicy != null) {
            // A success resets the count to 0 and each failure adds one, so the count reaches max
            // after max failures in a row.
            retryPolicy.setRetryCount(loaded ? 0 : retryPolicy.getRetryCount() + 1);
        }
    }
}
