// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk), which no registry serves: called members only, no network, no drawing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager init(Context context, TTAdConfig config) {
        // Ignores the context and config and returns the shared manager; the Pangle SDK
        // initializes itself from them.
        return manager;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
