// Stand-in for the Vungle SDK 6.x (com.vungle.warren), which no registry serves: called members only, no network, no drawing.
package com.vungle.warren;

public class VungleBanner {
    private Runnable end;

    VungleBanner(Runnable end) {
        this.end = end;
    }

    public void destroyAd() {
        if (end == null) return;
        end.run();
        end = null;
    }
}
