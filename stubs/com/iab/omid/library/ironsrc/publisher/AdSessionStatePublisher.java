// Stand-in for the OMID SDK partner build bundled with the ironsrc SDK (com.iab.omid.library.ironsrc): the session's
// state publisher (AdSessionStatePublisher), with the obfuscated members the project calls. It records what
// it is handed; it sends nothing.
package com.iab.omid.library.ironsrc.publisher;

public class AdSessionStatePublisher {
    private String lastState;
    private String lastEmptyState;
    private long lastTimestamp;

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

    public String getLastState() {
        return lastState;
    }

    public String getLastEmptyState() {
        return lastEmptyState;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }
}
