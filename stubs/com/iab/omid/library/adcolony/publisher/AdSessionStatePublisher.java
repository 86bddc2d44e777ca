// Stand-in for the OMID SDK partner build bundled with the adcolony SDK (com.iab.omid.library.adcolony): the session's
// state publisher (AdSessionStatePublisher), with the obfuscated members the project calls. It records what
// it is handed; it sends nothing.
package com.iab.omid.library.adcolony.publisher;

public class AdSessionStatePublisher {
    private String lastState;
    private String lastEmptyState;
    private long lastTimestamp;
    private Boolean appActive;

    /** Publishes a changed view state as JSON with its timestamp. */
    public void B3b73Uq(String json, long timestamp) {
        lastState = json;
        lastTimestamp = timestamp;
    }

    /** Publishes the view state without a change check. */
    public void pkQ148Gy(String json, long timestamp) {
        lastEmptyState = json;
        lastTimestamp = timestamp;
    }

    /** Publishes whether the app is in the foreground. */
    public void B3b73Uq(boolean active) {
        appActive = active;
    }

    public String getLastState() {
        return lastState;
    }

    public String getLastEmptyState() {
        return lastEmptyState;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public Boolean getAppActive() {
        return appActive;
    }
}
