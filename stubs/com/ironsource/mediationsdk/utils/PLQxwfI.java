// Stand-in for the ironSource mediation SDK (com.ironsource, an obfuscated build), which no registry serves: its session-depth counter, called members only.
package com.ironsource.mediationsdk.utils;

import java.util.HashMap;
import java.util.Map;

/** Session depth per ad unit index. */
public class PLQxwfI {
    private static final PLQxwfI instance = new PLQxwfI();
    private final Map<Integer, Integer> depths = new HashMap<>();

    public static PLQxwfI B3b73Uq() {
        return instance;
    }

    /** The session depth of an ad unit: 1 until the SDK counts a shown ad. */
    public synchronized int B3b73Uq(int adUnit) {
        Integer depth = depths.get(adUnit);
        return depth == null ? 1 : depth;
    }
}
