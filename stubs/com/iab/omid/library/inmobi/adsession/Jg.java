// Stand-in for the OMID SDK's InMobi partner build (com.iab.omid.library.inmobi, obfuscated), which no registry serves: the internal ad session, called members only.
package com.iab.omid.library.inmobi.adsession;

import com.iab.omid.library.inmobi.publisher.AdSessionStatePublisher;

public class Jg {
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
}
