// Stand-in for the OMID SDK's InMobi partner build (com.iab.omid.library.inmobi, obfuscated), which no registry serves: the session state publisher, called members only; it records what it is handed.
package com.iab.omid.library.inmobi.publisher;

public class AdSessionStatePublisher {
    /** The last screen/visibility state handed to B3b73Uq; null before any. */
    public Boolean lastState;

    public void B3b73Uq(boolean state) {
        lastState = state;
    }
}
