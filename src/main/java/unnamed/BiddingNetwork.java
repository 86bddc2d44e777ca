/*
 * Pairs an ad network with its adapter names. The constructor copies the list, so later changes to
 * the caller's list are not seen here.
 */
package unnamed;

import app.permission.proto.AdNetworkTypes;

import java.util.ArrayList;
import java.util.List;

public class BiddingNetwork {
    public final AdNetworkTypes.AdNetwork network;
    public final List<String> adapterNames;

    public BiddingNetwork(AdNetworkTypes.AdNetwork network, List<String> adapterNames) {
        this.network = network;
        this.adapterNames = new ArrayList<>(adapterNames);
    }
}
