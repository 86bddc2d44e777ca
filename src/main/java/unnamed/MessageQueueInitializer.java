/*
 * Runnable that stores the MessageQueue of the current thread's Looper in target.queue; post it to
 * the thread whose queue is wanted.
 */
package unnamed;

import android.os.Looper;

class MessageQueueInitializer implements Runnable {
    private QueueHolder target;

    MessageQueueInitializer(QueueHolder target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Initialize the messageQueue.
        target.queue = Looper.myQueue();
    }
}
