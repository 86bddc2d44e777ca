// Stand-in for the ironSource mediation SDK (com.ironsource, an obfuscated build), which no registry serves: its session depth, called members only; no show reaches it, so a session stays at depth 1.
package com.ironsource.mediationsdk.utils;

public class PLQxwfI {
    private static final PLQxwfI instance = new PLQxwfI();

    public static PLQxwfI B3b73Uq() {
        return instance;
    }

    public int B3b73Uq(int adUnit) {
        return 1;
    }
}
