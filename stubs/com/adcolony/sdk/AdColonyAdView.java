// Stand-in for the AdColony SDK (com.adcolony.sdk), which no registry serves: called members only, no network, no drawing.
package com.adcolony.sdk;

public class AdColonyAdView {
    private boolean destroyed;

    public boolean destroy() {
        boolean was = destroyed;
        destroyed = true;
        return !was;
    }
}
