package mediation.sdk.internal;

import java.util.ArrayList;
import java.util.List;

import unnamed.BiddingNetwork;

public class NetworkRequestFactory {
    private final List<BiddingNetwork> networks = new ArrayList<>();

    /**
     * Both methods lock on this object, so a reader never sees a half-replaced list.
     */
    public synchronized void setNetworks(List<BiddingNetwork> biddingNetworks) {
        networks.clear();
        networks.addAll(biddingNetworks);
    }

    /**
     * Null when no network bids, so the request goes without a bidding list.
     */
    public synchronized ArrayList<BiddingNetwork> buildNetworkRequests() {
        // Returns a copy, so changes to it leave the stored list untouched.
        return networks.isEmpty() ? null : new ArrayList<>(networks);
    }
}
