package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** The small utilities: hex digest, stopwatch, lazy executor, result cache. */
public class UtilitiesTest {

    @Test
    public void hexDigestFailsPlainlyWhileItsAlgorithmIsAHiddenString() {
        // the algorithm name is a hidden string (KeyStrings.get("")): the digest cannot be made
        try {
            HexDigest.digestHex(new byte[] {1, 2, 3});
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getCause() instanceof NoSuchAlgorithmException);
        }
    }

    @Test
    public void stopwatchCountsOnlyWhileRunningAndConvertsUnits() {
        Stopwatch watch = new Stopwatch(TimeUnit.SECONDS);
        watch.resume(System.currentTimeMillis() - 90_000L);
        watch.pause();
        assertEquals(90f, watch.getElapsed(), 0.5f);
        assertEquals(1.5f, watch.getElapsedIn(TimeUnit.MINUTES), 0.01f);
        assertEquals(90L, watch.getElapsedTime());
        ThreadUtil.sleep(20);
        assertEquals(90f, watch.getElapsed(), 0.5f);
        watch.resume(System.currentTimeMillis() - 30_000L);
        assertEquals(120f, watch.getElapsed(), 0.5f);
    }

    @Test
    public void lazyExecutorMakesItsPoolOnFirstUseOnly() throws Exception {
        final AtomicInteger created = new AtomicInteger();
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch done = new CountDownLatch(2);
        LazyExecutor executor = new LazyExecutor() {
            @Override
            protected ExecutorConfig createDelegate() {
                created.incrementAndGet();
                return new ExecutorConfig(1, new ExecutorConfig.ExecutionListener() {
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
        assertEquals(0, created.get());
        executor.execute(() -> events.add("run"));
        executor.execute(() -> events.add("run"));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(1, created.get());
        assertEquals("before", events.get(0));
        assertEquals("run", events.get(1));
        assertEquals("after", events.get(2));
    }

    @Test
    public void resultCacheIsOneSharedMap() {
        ResultCache.getInstance().getCache().put("k", "v");
        assertTrue(ResultCache.hasInstance());
        assertSame(ResultCache.getInstance(), ResultCache.getInstance());
        assertEquals("v", ResultCache.getInstance().getCache().get("k"));
    }
}
