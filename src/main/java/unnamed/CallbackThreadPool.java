/*
 * A ThreadPoolExecutor that passes its per-task hooks to a MonitoredExecutor.ExecutionListener, on
 * the worker thread just before and just after each task runs.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class CallbackThreadPool extends ThreadPoolExecutor {
    private MonitoredExecutor.ExecutionListener listener;

    /**
     * The owner argument is not stored; only the listener is kept, and both hooks call it without
     * a null check, so it must be non-null.
     */
    CallbackThreadPool(MonitoredExecutor owner, int corePoolSize, int maxPoolSize, long keepAliveTime,
                                            TimeUnit unit, BlockingQueue workQueue, RejectedExecutionHandler handler, MonitoredExecutor.ExecutionListener listener) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, handler);

        this.listener = listener;
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        listener.onAfterExecute(r, t);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        listener.onBeforeExecute(t, r);
    }

}
