// Stand-in for Fabric Crashlytics (com.crashlytics.android), which no registry serves: called members only; it sends nothing.
package com.crashlytics.android;

public class Crashlytics {
    public static void logException(Throwable throwable) {
    }
}
