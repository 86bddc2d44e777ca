/*
 * Tests two small utilities: a stopwatch that gains time only while running, and an executor that
 * builds its worker pool lazily. The stopwatch is driven by past timestamps so no real waiting is
 * needed. The executor test counts pool creations and uses a latch to wait for both tasks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** The small utilities: stopwatch, lazy executor. */
public class UtilitiesTest {

    @Test
    public void stopwatchCountsOnlyWhileRunning() {
        Stopwatch watch = new Stopwatch(TimeUnit.SECONDS);
        // Resuming from a start stamp 90,000 ms in the past credits 90 s at once; pausing freezes
        // the total at about 90.
        watch.resume(System.currentTimeMillis() - 90_000L);
        watch.pause();
        float paused = watch.getElapsed();
        assertEquals(90f, paused, 0.5f);
        ThreadUtil.sleep(20);
        // A delta of 0 requires the paused value to be exactly unchanged after the 20 ms sleep.
        assertEquals(paused, watch.getElapsed(), 0f);
        watch.resume(System.currentTimeMillis() - 30_000L);
        // A second resume from 30,000 ms ago adds 30 s to the frozen 90, giving about 120.
        assertEquals(120f, watch.getElapsed(), 0.5f);
    }

    @Test
    public void lazyExecutorMakesItsPoolOnFirstUseOnly() throws Exception {
        final AtomicInteger created = new AtomicInteger();
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch done = new CountDownLatch(2);
        LazyExecutor executor = new LazyExecutor() {
            @Override
            protected MonitoredExecutor createDelegate() {
                created.incrementAndGet();
                return new MonitoredExecutor(1, new MonitoredExecutor.ExecutionListener() {
                    @Override
                    public void onBeforeExecute(Thread thread, Runnable runnable) {
                        events.add("before");
                    }

                    @Override
                    public void onAfterExecute(Runnable runnable, Throwable throwable) {
                        events.add("after");
                        done.countDown();
                    }
                });
            }
        };
        // No pool exists until the first task is submitted.
        assertEquals(0, created.get());
        executor.execute(() -> events.add("run"));
        executor.execute(() -> events.add("run"));
        // Each task's after-callback counts the latch down once, so this waits up to five seconds
        // for both to finish.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(1, created.get());
        // With one worker thread the first task's before, run and after come first and in order;
        // the second task's events follow.
        assertEquals("before", events.get(0));
        assertEquals("run", events.get(1));
        assertEquals("after", events.get(2));
    }
}
