/*
 * Broadcast receiver that posts its ChangeListener's notifyRunnable on that listener's handler
 * whenever an intent arrives whose action is non-empty and equals the listener's getAction().
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

final class ActionReceiver extends BroadcastReceiver
{
    private ChangeListener owner;

    ActionReceiver(ChangeListener listener)
    {
        this.owner = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action) && this.owner.getAction().equals(action))
        {
            this.owner.handler.post(this.owner.notifyRunnable);
        }
    }
}
