// Stand-in for the AdColony SDK (com.adcolony.sdk), which no registry serves: called members only, no network, no drawing.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAdOptions {
    final Map<String, String> options = new HashMap<>();
    boolean confirmationDialog;
    boolean resultsDialog;

    public AdColonyAdOptions setOption(String key, String value) {
        options.put(key, value);
        return this;
    }

    public AdColonyAdOptions enableConfirmationDialog(boolean enable) {
        confirmationDialog = enable;
        return this;
    }

    public AdColonyAdOptions enableResultsDialog(boolean enable) {
        resultsDialog = enable;
        return this;
    }
}
