// Stand-in for the OMID SDK partner build bundled with the AdColony SDK (com.iab.omid.library.adcolony): its internal
// ad-session class, with the obfuscated members the project calls (session id, state publisher).
package com.iab.omid.library.adcolony.adsession;

import java.util.UUID;

import com.iab.omid.library.adcolony.publisher.AdSessionStatePublisher;

public class Jg {
    private final String adSessionId = UUID.randomUUID().toString();
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();

    public String getAdSessionId() {
        return adSessionId;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
}
