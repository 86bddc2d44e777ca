// Stand-in for the ironSource mediation SDK (com.ironsource, an obfuscated build), which no registry serves: its session depth, called members only; no show reaches it, so a session stays at depth 1.
package com.ironsource.mediationsdk.utils;

public class SessionDepthManager {
    private static final SessionDepthManager instance = new SessionDepthManager();

    public static SessionDepthManager getInstance() {
        return instance;
    }

    public int getSessionDepth(int adUnit) {
        return 1;
    }
}
