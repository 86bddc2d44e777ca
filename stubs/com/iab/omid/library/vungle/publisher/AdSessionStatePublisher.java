// Stand-in for the OMID SDK partner build bundled with the Vungle SDK (com.iab.omid.library.vungle): the session's
// state publisher, with the obfuscated members the project calls. It sends nothing.
package com.iab.omid.library.vungle.publisher;

public class AdSessionStatePublisher {
    public void pkQ148Gy(String json, long timestamp) {
    }

    public void B3b73Uq(float volume) {
    }
}
