/*
 * Fetches the initialization configuration for the current game id from the bidding service. It
 * keeps only the placements marked HEADER_BIDDER and stores them as BiddingNetwork entries in the
 * shared NetworkRequestFactory. A failed fetch is only logged, and the factory's earlier network
 * list stays as it was.
 */
package mediation.sdk.internal;

import android.app.Activity;

import com.unity3d.mediation.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.permission.proto.AdNetworkTypes;
import app.permission.proto.EnvelopeProto;
import unnamed.BiddingNetwork;
import unnamed.BiddingService;
import unnamed.MediationLoader;

public class InitializationConfigLoader implements MediationLoader {
    private final BiddingService biddingService;
    private final SessionProvider sessionProvider;
    private final NetworkRequestFactory requestFactory;

    public InitializationConfigLoader(BiddingService biddingService, SessionProvider sessionProvider,
                                      NetworkRequestFactory requestFactory) {
        this.biddingService = biddingService;
        this.sessionProvider = sessionProvider;
        this.requestFactory = requestFactory;
    }

    @Override
    public void init(Activity activity) {
        try {
            // The config is returned directly, so init waits for the fetch, and an IOException
            // skips setNetworks entirely.
            EnvelopeProto.AdConfig config = biddingService.fetchInitializationConfig(sessionProvider.getGameId());
            List<BiddingNetwork> bidders = new ArrayList<>();
            for (EnvelopeProto.InitializationConfig.Placement placement : config.getItemsList()) {
                if (placement.getUsageType() == AdNetworkTypes.UsageType.HEADER_BIDDER) {
                    bidders.add(new BiddingNetwork(placement.getNetwork(), placement.getIdsList()));
                }
            }
            // Replaces the factory's whole list, so the placements from an earlier init are
            // dropped; an empty list makes buildNetworkRequests return null.
            requestFactory.setNetworks(bidders);
        } catch (IOException e) {
            Logger.warning("Initialization configuration could not be fetched: " + e.getMessage());
        }
    }
}
