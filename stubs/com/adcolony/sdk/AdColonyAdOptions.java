// Stand-in for the AdColony SDK (com.adcolony.sdk), which no registry serves: called members only, no network, no drawing.
package com.adcolony.sdk;

public class AdColonyAdOptions {
    public AdColonyAdOptions setOption(String key, String value) {
        return this;
    }

    public AdColonyAdOptions enableConfirmationDialog(boolean enable) {
        return this;
    }

    public AdColonyAdOptions enableResultsDialog(boolean enable) {
        return this;
    }
}
