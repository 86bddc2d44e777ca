// Stand-in for Tencent Bugly's crash report SDK (com.tencent.bugly), which no registry serves: called members only; it sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    /**
     * Sets up no crash reporting here, unlike Bugly.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
