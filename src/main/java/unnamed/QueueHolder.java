package unnamed;

import android.os.MessageQueue;

/** Holds the message queue of a looper thread, filled in on that thread by MessageQueueInitializer. */
class QueueHolder {
    /**
     * Null until it is set; readers on other threads must allow for that.
     */
    MessageQueue queue;
}
