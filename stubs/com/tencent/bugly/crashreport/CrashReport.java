// Stand-in for Tencent Bugly's crash report SDK (com.tencent.bugly), which no registry serves: called members only; it records what it is handed and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    /** The app id and debug flag of the last initCrashReport call; null before any call. */
    public static String appId;
    public static boolean debug;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
    }
}
