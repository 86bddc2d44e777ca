// Stand-in for the TopOn (AnyThink) SDK (com.anythink), which no registry serves: called members only, no network, no drawing.
package com.anythink.core.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ATSDK {
    static String appId;
    static String appKey;
    static boolean networkLogDebug;
    static List<String> excludedPackages = new ArrayList<>();

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static boolean isCnSDK() {
        return false;
    }

    public static void setExcludeMyOfferPkgList(List<String> packages) {
        excludedPackages = new ArrayList<>(packages);
    }

    /** The version of this stand-in. */
    public static String getSDKVersionName() {
        return "stand-in";
    }
}
