/*
 * Starts RequestActivity and hands it to a RequestCallback. A live, unfinished instance is
 * delivered at once. Otherwise the callback waits in a static field until onCreate passes it the
 * new activity, which must first be set through setActivity. If nothing arrives within 4 s,
 * onResumed is called instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.im.widget.ui.RequestActivity;
import com.melbelio.im.ad.Descriptors;

public class RequestLauncher {

    private Activity activity;

    /**
     * Static and shared by every RequestLauncher, so each launch overwrites any callback still
     * pending from an earlier one.
     */
    private static RequestActivity.RequestCallback pendingCallback;

    private static void invokePendingCallback(RequestActivity.RequestCallback callback) {
        // The identity check makes the timeout act only on the callback still pending, and it does
        // nothing if onCreate cleared it or a newer launch replaced it.
        if (pendingCallback != null && pendingCallback == callback) {
            pendingCallback = null;
            callback.onResumed();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        activity.moveTaskToBack(true);
        if (pendingCallback != null) {
            pendingCallback.onCreated(activity);
            pendingCallback = null;
        }
    }

    public void moveToBack() {
        activity.moveTaskToBack(true);
    }

    public void launchRequest(Context context, RequestActivity.RequestCallback callback) {
        if (RequestActivity.instance != null && !RequestActivity.instance.isFinishing()) {
            callback.onCreated(RequestActivity.instance);
            return;
        }
        pendingCallback = callback;
        Intent intent = new Intent(context, RequestActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // On the main thread the start is deferred through MainThread.post, and a failed start
        // calls onResumed at once; off the main thread, startActivity runs directly.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugLog.e(Descriptors.decode(""), Descriptors.decode("") + e.getMessage());
                        if (callback != null) {
                            pendingCallback = null;
                            callback.onResumed();
                        }
                    }
                }
            });
        } else {
            context.startActivity(intent);
        }
        MainThread.postDelayed(() -> invokePendingCallback(callback), 4000);
    }
}
