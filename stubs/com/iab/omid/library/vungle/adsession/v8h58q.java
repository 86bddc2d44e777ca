// Stand-in for the OMID SDK partner build bundled with the Vungle SDK (com.iab.omid.library.vungle): its internal
// ad-session class, with the obfuscated members the project calls (session id, state publisher).
package com.iab.omid.library.vungle.adsession;

import java.util.UUID;

import com.iab.omid.library.vungle.publisher.AdSessionStatePublisher;

public class v8h58q {
    private final String adSessionId = UUID.randomUUID().toString();
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();

    public String getAdSessionId() {
        return adSessionId;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
}
