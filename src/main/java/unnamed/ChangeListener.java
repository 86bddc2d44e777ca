/*
 * Registers a receiver on the application context for one broadcast action, and sends that same
 * action through onChanged. The receiver built at construction is given this object, so it can
 * reach the main-thread handler and the notifyRunnable supplied by the caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

public class ChangeListener {
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable notifyRunnable;
    private final Context context;
    private final String action;

    public ChangeListener(Context context, String action, Runnable onChange) {
        // The application context is kept so that the registration does not hold on to a
        // shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        this.action = action;
        this.notifyRunnable = onChange;
        this.context.registerReceiver(new ActionReceiver(this), new IntentFilter(action));
    }

    public String getAction() {
        return action;
    }

    public void onChanged() {
        // setPackage limits delivery of the broadcast to this app's own receivers.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
