package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class CallbackThreadPool extends ThreadPoolExecutor {
    private ExecutorConfig.ExecutionListener callback;

    CallbackThreadPool(ExecutorConfig config, int corePoolSize, int maxPoolSize, long keepAliveTime,
                                            TimeUnit unit, BlockingQueue workQueue, RejectedExecutionHandler handler, ExecutorConfig.ExecutionListener callback) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, handler);

        this.callback = callback;
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        callback.onAfterExecute(r, t);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        callback.onBeforeExecute(t, r);
    }

}
