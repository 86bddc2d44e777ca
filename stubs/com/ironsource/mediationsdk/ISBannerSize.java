// Stand-in for the ironSource mediation SDK (com.ironsource, an obfuscated build), which no registry serves: called members only, no network, no drawing.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
