/*
 * Turns a Report into an ItemGroup: the group is titled with the header config's name, and each
 * entry of that config becomes one AuctionRequest.
 */
package mediation.sdk.internal;

import app.permission.proto.AdNetworkTypes;
import app.permission.proto.EnvelopeProto.Report;
import app.permission.proto.EnvelopeProto.Report.Entry;

import unnamed.AuctionRequest;
import unnamed.ItemGroup;

public class ItemGroupBuilder {
    private final Report report;

    public ItemGroupBuilder(Report report) {
        this.report = report;
    }

    public ItemGroup build() {
        Report.Header header = report.getHeader();
        ItemGroup.Builder group = new ItemGroup.Builder();
        group.title = header.getConfig().getName();
        for (Entry entry : header.getConfig().getItemsList()) {
            AuctionRequest.Builder item = new AuctionRequest.Builder();
            // Mapping: request type to requestId, ad unit to placementId, tags to networkIds and
            // labels to extras; every item shares the header's ad format and gets UNKNOWN_SLOT as
            // its type.
            item.requestId = entry.getRequestType();
            item.placementId = entry.getAdUnit();
            item.networkIds.addAll(entry.getTagsList());
            item.extras.putAll(entry.getLabelsMap());
            item.format = header.getAdFormat();
            item.adType = AdNetworkTypes.Slot.UNKNOWN_SLOT;
            group.items.add(new AuctionRequest(item));
        }
        return new ItemGroup(group);
    }
}
