package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A task queue that executes tasks sequentially. The purpose of this class is to always execute tasks in the
 * same order they were enqueued.
 */
public class TaskQueue implements AsyncJsonTask.TaskListener {

    private final ArrayDeque<AsyncJsonTask> pendingTasks = new ArrayDeque<>();

    private final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, taskQueue);

    private AsyncJsonTask currentTask = null;

    private void runNextTask() {
        currentTask = pendingTasks.poll();
        if (currentTask != null) {
            currentTask.runOnExecutor(executor);
        }
    }

    @Override
    public void onTaskFinished(AsyncJsonTask task) {
        currentTask = null;
        runNextTask();
    }

    public void enqueue(AsyncJsonTask task) {
        task.setListener(this);
        pendingTasks.add(task);

        if (currentTask == null) {
            runNextTask();
        }
    }
}
