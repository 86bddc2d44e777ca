// Stand-in for the TopOn (AnyThink) SDK (com.anythink), which no registry serves: called members only, no network, no drawing.
package com.anythink.splashad.api;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

public class ATSplashAd {
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void show(Activity activity, ViewGroup container) {
    }

    public void onDestory() {
    }
}
