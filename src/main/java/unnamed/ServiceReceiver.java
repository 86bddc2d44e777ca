/*
 * Broadcast receiver that, on each broadcast, asks NetworkUtils whether the device is connected
 * and passes that flag to the manager's onStateChanged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ServiceReceiver extends BroadcastReceiver {
    private final ServiceManager manager;

    ServiceReceiver(ServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.onStateChanged(NetworkUtils.isConnected(context));
    }
}
