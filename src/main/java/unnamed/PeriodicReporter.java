/*
 * Counts ticks from an ExposureMonitor and, once the count reaches the placement's refresh limit,
 * calls owner.onTimeout. The exception is when the owner is in the foreground with
 * getElapsedMillis() at most 120000, in which case it only logs. start reloads the limit from
 * owner.refreshConfig, stops the monitor when the limit is zero or less, and otherwise registers
 * this listener the first time and ticks once. The monitor is created with period 1 in the
 * constructor.
 */
package unnamed;

import com.melbelio.im.business.BusinessStringHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class PeriodicReporter implements ExposureMonitor.Listener {

    AdContext owner;
    ExposureMonitor monitor;
    private int maxCount = -1;
    private int count = 0;

    private AtomicBoolean running = new AtomicBoolean(false);

    public PeriodicReporter(AdContext owner) {
        this.owner = owner;
        monitor = new ExposureMonitor();
        monitor.setPeriod(1);
    }

    private void logInfo(String... logs) {
        DebugLog.info(BusinessStringHelper.decode(""), buildMessage(logs));
    }

    private void refreshMaxCount() {
        PlacementRefreshConfig config = owner.refreshConfig;
        maxCount = config.getMaxCount();
    }

    public void start() {
        refreshMaxCount();

        logEvent(BusinessStringHelper.decode("") + maxCount);

        if(maxCount <= 0) {
            monitor.stop();
        } else {
            // The running flag is never cleared, so registration happens only on the first
            // qualifying start, and later starts only tick.
            if(running.compareAndSet(false, true)) {
                logEvent(BusinessStringHelper.decode(""));
                monitor.register(this);
            }

            monitor.tick();
        }
    }

    @Override
    public void onTick() {
        if(maxCount <= 0){
            return;
        }

        count ++;

        // Progress is logged every tenth tick, for example at ticks 10, 20 and 30.
        if(count % 10 == 0) {
            String message = count + BusinessStringHelper.decode("") + maxCount +
                    BusinessStringHelper.decode("");

            logEvent(BusinessStringHelper.decode(""), message);
        }

        if(count >= maxCount) {
            // This branch does not reset count, so the check repeats on every later tick until the
            // foreground or elapsed-time condition fails.
            if(owner.isInForeground() &&
                    owner.getElapsedMillis() <= 120000L) {
                logInfo(BusinessStringHelper.decode(""));
            } else {
                count = 0;
                logEvent(BusinessStringHelper.decode(""));
                owner.onTimeout();
            }
            // The limit is reloaded after each check; if it drops to zero or below, onTick returns
            // early from then on.
            refreshMaxCount();
        }
    }

    private void logEvent(String... logs) {
        String message = buildMessage(logs);
        DebugLog.debug(BusinessStringHelper.decode(""), message);
    }

    private String buildMessage(String... logs) {
        StringBuilder sb = new StringBuilder();
        // The message starts with the session id and the locator's instance, each framed by
        // decoded separators, followed by the log parts in order.
        sb.append(BusinessStringHelper.decode(""));
        sb.append(owner.getSessionId());
        sb.append(BusinessStringHelper.decode(""));
        sb.append(owner.refreshConfig.locator.instance);
        sb.append(BusinessStringHelper.decode(""));

        for(String log : logs) {
            sb.append(log);
        }
        return sb.toString();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
