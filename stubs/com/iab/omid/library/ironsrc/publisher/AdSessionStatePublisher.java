// Stand-in for the OMID SDK partner build bundled with the ironSource SDK (com.iab.omid.library.ironsrc): the session's
// state publisher, with the obfuscated members the project calls. It sends nothing.
package com.iab.omid.library.ironsrc.publisher;

public class AdSessionStatePublisher {
    public void B3b73Uq(String json, long timestamp) {
    }

    public void pkQ148Gy(String json, long timestamp) {
    }
}
