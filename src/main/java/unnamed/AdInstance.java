/*
 * Times an ad event while leaving out paused spans, then delivers the event with the duration as
 * its value. start resets the clock. pause and resume move time into the paused total. run
 * computes the duration and delivers the event.
 */
package unnamed;

public class AdInstance extends EventBuilder<AdInstance> {
    private long startTime;
    private long pausedAt;
    private long pausedTotal;

    public AdInstance(int type, String name) {
        super(type, name);
    }

    public void start() {
        startTime = System.currentTimeMillis();
        pausedAt = 0;
        pausedTotal = 0;
    }

    public void cancel() {
        startTime = 0;
        pausedAt = 0;
        pausedTotal = 0;
    }

    public void pause() {
        // Ignored before start or while already paused, so repeated pauses don't move the pause
        // point.
        if (startTime > 0 && pausedAt == 0) {
            pausedAt = System.currentTimeMillis();
        }
    }

    public void resume() {
        if (pausedAt > 0) {
            pausedTotal += System.currentTimeMillis() - pausedAt;
            pausedAt = 0;
        }
    }

    /**
     * Measured up to the pause point if still paused. Started at 1000, paused from 2000 to 5000
     * and run at 9000, it gives 9000-1000-3000 = 5000. A timer that was never started gives 0, and
     * the reset means a second run without start delivers 0.
     */
    public void run() {
        long duration = 0;
        if (startTime > 0) {
            long end = pausedAt > 0 ? pausedAt : System.currentTimeMillis();
            duration = Math.max(0, end - startTime - pausedTotal);
        }
        putValue(duration);
        cancel();
        EventRequest.deliver(this);
    }

    public static void pause(AdInstance timer) {
        timer.pause();
    }

    public static void resume(AdInstance timer) {
        timer.resume();
    }

    public static void stop(AdInstance timer) {
        timer.run();
    }
}
