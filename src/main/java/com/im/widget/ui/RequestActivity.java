/*
 * An Activity that hands its creation to a RequestLauncher and exposes itself through the static
 * instance field while alive. request is a static entry point that builds a separate
 * RequestLauncher, not this activity's, and gives it the callback.
 */
package com.im.widget.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import unnamed.RequestLauncher;

public class RequestActivity extends Activity {
    /**
     * Points at the most recently created activity and is cleared only by that same activity when
     * it is destroyed.
     */
    public static RequestActivity instance;

    private final RequestLauncher launcher = new RequestLauncher();

    public interface RequestCallback {
        void onCreated(Activity activity);

        void onResumed();
    }

    public static void request(Context context, RequestCallback callback) {
        new RequestLauncher().launchRequest(context, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // setActivity comes first so the activity is already set when the launcher's onCreate
        // runs.
        launcher.setActivity(this);
        launcher.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // An older activity destroyed after a newer one was created must not clear the newer
        // reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
