/*
 * Runs tasks on a fixed pool of poolSize threads fed by an unbounded queue; the pool is a
 * CallbackThreadPool, which receives the ExecutionListener whose hooks take the thread and
 * runnable before a task and the runnable and throwable after it.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MonitoredExecutor {

    public interface ExecutionListener {
        void onBeforeExecute(Thread thread, Runnable runnable);

        void onAfterExecute(Runnable runnable, Throwable throwable);
    }

    private final ThreadPoolExecutor executor;

    public MonitoredExecutor(int poolSize, ExecutionListener listener) {
        // Core and maximum sizes are equal and the LinkedBlockingQueue has no bound, so surplus
        // tasks wait in the queue rather than adding threads.
        executor = new CallbackThreadPool(this, poolSize, poolSize, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.AbortPolicy(), listener);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
