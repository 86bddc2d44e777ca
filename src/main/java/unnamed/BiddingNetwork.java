package unnamed;

import app.permission.proto.AdNetworkTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * A header-bidding network of an ad unit request, with its adapter class names.
 */
public class BiddingNetwork {
    public final AdNetworkTypes.AdNetwork network;
    public final List<String> adapterNames;

    public BiddingNetwork(AdNetworkTypes.AdNetwork network, List<String> adapterNames) {
        this.network = network;
        this.adapterNames = new ArrayList<>(adapterNames);
    }
}
