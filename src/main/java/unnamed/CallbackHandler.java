/*
 * Runs a delayed callback on the main thread: scheduleAction replaces any pending message with the
 * same code, and 30 seconds later handleMessage calls create() on the ActivityLifecycleBase
 * attached to that message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler extends Handler {
    static final long SESSION_TIMEOUT_MILLIS = 30000;

    private CallbackHandler() {
        super(Looper.getMainLooper());
    }

    public static CallbackHandler create() {
        return new CallbackHandler();
    }

    public void scheduleAction(int what, ActivityLifecycleBase target) {
        // Dropping pending messages with this code first means a repeated call restarts the
        // 30-second wait instead of queueing a second callback.
        removeMessages(what);
        sendMessageDelayed(obtainMessage(what, target), SESSION_TIMEOUT_MILLIS);
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages whose obj is not an ActivityLifecycleBase are ignored.
        if (msg.obj instanceof ActivityLifecycleBase) {
            ((ActivityLifecycleBase) msg.obj).create();
        }
    }
}
