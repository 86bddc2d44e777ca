// Stand-in for the ironSource mediation SDK (com.ironsource, an obfuscated build), which no registry serves: called members only, no network, no drawing.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    /** BANNER in the unobfuscated SDK. */
    public static final ISBannerSize K7dl7sb = new ISBannerSize(320, 50);

    private final int width;
    private final int height;

    public ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
