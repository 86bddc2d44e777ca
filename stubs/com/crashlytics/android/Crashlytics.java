// Stand-in for Fabric Crashlytics (com.crashlytics.android), which no registry serves: called members only; it records what it is handed and sends nothing.
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.List;

public class Crashlytics {
    /** What logException was handed, in order. */
    public static final List<Throwable> loggedExceptions = new ArrayList<>();

    public static void logException(Throwable throwable) {
        synchronized (loggedExceptions) {
            loggedExceptions.add(throwable);
        }
    }
}
