/*
 * Defers building the real executor until the first execute call, then forwards every task to that
 * one delegate.
 */
package unnamed;

/**
 * 延迟创建执行器：首次提交任务时才调用 createDelegate() 创建实际执行器。
 */
public abstract class LazyExecutor {
    /**
     * volatile so a thread that sees a non-null delegate also sees it fully constructed, which the
     * unlocked first check relies on.
     */
    private volatile MonitoredExecutor delegate;
    private byte[] lock = new byte[0];

    /**
     * 由子类创建实际执行任务的执行器。
     */
    protected abstract MonitoredExecutor createDelegate();

    public void execute(Runnable runnable) {

        if (delegate == null) {
            synchronized (lock) {
                // Second check under the lock stops two racing threads from both calling
                // createDelegate.
                if (delegate == null) {
                    delegate = createDelegate();
                }
            }
        }
        delegate.execute(runnable);
    }

    public static class DelegatingRunnable implements Runnable {
        public String tag;
        public int priority;
        public Runnable task;

        @Override
        public void run() {
            task.run();
        }
    }
}
