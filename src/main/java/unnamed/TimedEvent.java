package unnamed;

public class TimedEvent extends EventBuilder<TimedEvent> {
    private long startTime;
    private long pausedAt;
    private long pausedTotal;

    public TimedEvent(int type, String name) {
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

    public static void pause(TimedEvent timer) {
        timer.pause();
    }

    public static void resume(TimedEvent timer) {
        timer.resume();
    }

    public static void stop(TimedEvent timer) {
        timer.run();
    }
}
