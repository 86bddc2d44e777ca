package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Tells the ServiceManager of the broadcast it listens for (a network change), so queued uploads are tried again. */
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
