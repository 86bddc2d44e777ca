// Stand-in for the OMID SDK's InMobi partner build (com.iab.omid.library.inmobi, obfuscated), which no registry serves: the session state publisher, called members only; it sends nothing.
package com.iab.omid.library.inmobi.publisher;

public class AdSessionStatePublisher {
    public void B3b73Uq(boolean state) {
    }
}
