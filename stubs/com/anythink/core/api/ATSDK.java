// Stand-in for the TopOn (AnyThink) SDK (com.anythink), which no registry serves: called members only, no network, no drawing.
package com.anythink.core.api;

import android.content.Context;

import java.util.List;

public class ATSDK {
    /**
     * Empty here; the real call initializes the SDK.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static boolean isCnSDK() {
        return false;
    }

    public static void setExcludeMyOfferPkgList(List<String> packages) {
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }
}
