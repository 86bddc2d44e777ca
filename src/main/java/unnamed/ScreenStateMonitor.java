/*
 * Process-wide singleton that tracks whether the screen is on and unlocked by listening for
 * screen-off, screen-on and user-present broadcasts. init must run first to store the application
 * context. start then registers the receiver, marks the monitor active and pushes the current
 * state to every session from OmidSessionManager. While the monitor is active, each real change is
 * pushed to those sessions and then to the single optional listener. stop unregisters the
 * receiver, resets the state to screen-on and drops the listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

public class ScreenStateMonitor {

    /**
     * Only the application context is stored (see init), so this static reference does not hold an
     * Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static ScreenStateMonitor instance = new ScreenStateMonitor();
    private Context context;
    /**
     * Broadcasts still update screenOff, but sessions and the listener are notified only while
     * this is true.
     */
    private boolean active;
    /**
     * True means the screen is off. It starts false, so isScreenOn reports true before any
     * broadcast arrives.
     */
    private boolean screenOff;
    private ScreenStateListener listener;
    private BroadcastReceiver receiver;


    public interface ScreenStateListener {
        void onScreenStateChanged(boolean screenOn);
    }

    private ScreenStateMonitor() {
    }

    public static ScreenStateMonitor getInstance() {
        return instance;
    }

    /**
     * Must run before start, because registerReceiver uses this context and would throw a
     * NullPointerException without it.
     */
    public void init(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    public void start() {
        registerReceiver();
        active = true;
        // Pushes the current state right away, so sessions do not have to wait for the next
        // broadcast.
        updateOmidState();
    }

    public void stop() {
        unregisterReceiver();
        active = false;
        // With this reset, the next start reports the screen as on until a broadcast says
        // otherwise.
        screenOff = false;
        listener = null;
    }

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    public boolean isScreenOn() {
        return !screenOff;
    }

    private void registerReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                // Screen-off marks the screen as off, and user-present (unlock) marks it as on.
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    updateScreenState(true);
                } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    updateScreenState(false);
                } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    // Screen-on alone counts as on only when the keyguard is not restricting
                    // input; otherwise the later user-present broadcast settles it.
                    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
                        updateScreenState(false);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
    }

    private void unregisterReceiver() {
        // Does nothing if start never ran or the receiver was already removed, so stop can be
        // called repeatedly.
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void updateScreenState(boolean state) {
        // Skips repeated states. For example, screen-on without a keyguard followed by
        // user-present sets false twice, and only the first reaches the sessions and the listener.
        if (this.screenOff == state) {
            return;
        }
        this.screenOff = state;
        if (active) {
            updateOmidState();
            if (listener != null) {
                // The listener receives the on-state, which is the inverse of the stored flag.
                listener.onScreenStateChanged(isScreenOn());
            }
        }
    }

    // pass the current screen visibility on to every registered ad session
    private void updateOmidState() {
        // Sessions receive true when the screen is on.
        boolean screenOn = !screenOff;
        for (com.iab.omid.library.inmobi.adsession.Jg session : OmidSessionManager.getInstance().getSessions()) {
            session.getAdSessionStatePublisher().B3b73Uq(screenOn);
        }
    }
}
