// Stand-in for the TopOn (AnyThink) SDK (com.anythink), which no registry serves: called members only, no network, no drawing.
package com.anythink.splashad.api;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class ATSplashAd {
    private final Map<String, Object> localExtra = new HashMap<>();
    private boolean destroyed;

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    public void show(Activity activity, ViewGroup container) {
    }

    public void onDestory() {
        destroyed = true;
    }
}
