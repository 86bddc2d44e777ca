// Stand-in for the ironSource mediation SDK (com.ironsource, an obfuscated build), which no registry serves: called members only, no network, no drawing.
package com.ironsource.mediationsdk.utils;

public class K8KxC {
    public static String v8h58q() {
        return "stand-in";
    }
}
