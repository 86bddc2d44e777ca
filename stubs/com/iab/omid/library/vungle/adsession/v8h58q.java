// Stand-in for the OMID SDK partner build bundled with the Vungle SDK (com.iab.omid.library.vungle): its internal
// ad-session class, with the obfuscated members the project calls (session id, state publisher).
package com.iab.omid.library.vungle.adsession;

import com.iab.omid.library.vungle.publisher.AdSessionStatePublisher;

public class v8h58q {
    private final String adSessionId;
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();

    public v8h58q(String adSessionId) {
        this.adSessionId = adSessionId;
    }

    /** The ad-session id. */
    public String v8h58q() {
        return adSessionId;
    }

    /** The session's state publisher. */
    public AdSessionStatePublisher Jg() {
        return publisher;
    }
}
