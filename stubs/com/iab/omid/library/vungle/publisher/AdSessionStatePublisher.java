// Stand-in for the OMID SDK partner build bundled with the vungle SDK (com.iab.omid.library.vungle): the session's
// state publisher (AdSessionStatePublisher), with the obfuscated members the project calls. It records what
// it is handed; it sends nothing.
package com.iab.omid.library.vungle.publisher;

public class AdSessionStatePublisher {
    private String lastState;
    private long lastTimestamp;
    private float volume = -1f;

    /** Publishes the ad view's state as JSON with its timestamp. */
    public void pkQ148Gy(String json, long timestamp) {
        lastState = json;
        lastTimestamp = timestamp;
    }

    /** Publishes the device volume. */
    public void B3b73Uq(float volume) {
        this.volume = volume;
    }

    public String getLastState() {
        return lastState;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public float getVolume() {
        return volume;
    }
}
