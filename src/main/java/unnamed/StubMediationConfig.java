/*
 * Implements BiddingService with fixed, in-memory answers instead of a remote fetch. Each response
 * is built the same way. Entries come from DEFAULT_ENTRY through toBuilder and receive a request
 * type, an ad unit, an adapter class tag and string labels. The entries go into a named Batch, the
 * batch into a Header with a key and an ad format, and the header into a Report as its summary.
 * The initialization call instead returns a list of adapter placements. Inputs that match no
 * stubbed case throw IOException, so callers take the same path as for a failed fetch.
 */
package unnamed;

import app.permission.proto.AdNetworkTypes;
import app.permission.proto.EnvelopeProto;
import app.permission.proto.EnvelopeProto.InitializationConfig.Placement;
import app.permission.proto.EnvelopeProto.Report;
import app.permission.proto.EnvelopeProto.Report.Batch;
import app.permission.proto.EnvelopeProto.Report.Entry;
import app.permission.proto.EnvelopeProto.Report.Header;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class StubMediationConfig implements BiddingService {

    /**
     * Selection depends on biddingNetworks first. Any non-null list, even an empty one, returns
     * the bidding example before adUnitId is looked at. Only a null list reaches the adUnitId
     * comparison, and then a null adUnitId throws NullPointerException from equals. sessionId,
     * packageName and consentStatuses never affect the result.
     */
    @Override
    public EnvelopeProto.Report fetchAdUnitConfig(
            final String sessionId,
            final String adUnitId,
            final String packageName,
            final ArrayList<BiddingNetwork> biddingNetworks,
            final Map<DataPrivacyLaw, ConsentStatus> consentStatuses
    ) throws IOException {

        // For the Facebook Interstitial example
        if (biddingNetworks != null) {
            // This single entry's labels carry a placement id and an inline HTML snippet as its ad
            // contents.
            final EnvelopeProto.Report.Entry.EntryBuilder entryBuilder = EnvelopeProto.Report.Entry.DEFAULT_ENTRY.toBuilder();
            entryBuilder.setRequestType("facebook");
            entryBuilder.setAdUnit("facebook");
            entryBuilder.addTag("com.unity3d.mediation.facebookadapter.InterstitialAdapter");
            entryBuilder.mutableLabels().labelsMap().put("placementId","");
            entryBuilder.mutableLabels().labelsMap().put("","<html>ad contents</html>");
            final EnvelopeProto.Report.Entry hbWaterfallEntry = entryBuilder.build();

            // The bidding batch holds just this one entry.
            final EnvelopeProto.Report.Batch.BatchBuilder batchBuilder = EnvelopeProto.Report.Batch.defaultInstance.toBuilder();
            batchBuilder.setName("hbInterstitialWaterfall");
            batchBuilder.addItems(hbWaterfallEntry);
            final EnvelopeProto.Report.Batch batch = batchBuilder.build();

            // The header key "video" and the INTERSTITIAL format are the same as in the
            // interstitial waterfall further down, so both responses describe the same slot.
            final EnvelopeProto.Report.Header.HeaderBuilder headerBuilder = EnvelopeProto.Report.Header.defaultInstance.toBuilder();
            headerBuilder.setKey("video");
            headerBuilder.setConfig(batch);
            headerBuilder.setAdFormat(AdNetworkTypes.AdFormat.INTERSTITIAL);
            final EnvelopeProto.Report.Header header = headerBuilder.build();

            // The report carries only the summary header. Every other report field stays at its
            // default instance value.
            final EnvelopeProto.Report.Builder reportBuilder = EnvelopeProto.Report.defaultInstance.toBuilder();
            reportBuilder.setSummary(header);
            return reportBuilder.build();

        }

        // Rewarded waterfall
        if (adUnitId.equals("")) {
            // Each rewarded entry names the adapter class to load in its tag, with the network's
            // settings as string labels. The label keys differ per network, for example
            // appKey/appId, sdkKey/zoneId or gameId/placementId.
            Entry.EntryBuilder mintegralBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            mintegralBuilder.setRequestType("mintegral");
            mintegralBuilder.setAdUnit("mintegral");
            mintegralBuilder.addTag("com.unity3d.mediation.mintegraladapter.RewardedAdapter");
            mintegralBuilder.mutableLabels().labelsMap().put("appKey", "");
            mintegralBuilder.mutableLabels().labelsMap().put("appId", "");
            mintegralBuilder.mutableLabels().labelsMap().put("placementId", "");
            mintegralBuilder.mutableLabels().labelsMap().put("unitId", "");
            mintegralBuilder.mutableLabels().labelsMap().put("rewardId", "12817");
            Entry mintegralEntry = mintegralBuilder.build();

            // The placementId label here holds a fixed rewarded placement string. The other id
            // labels are the same kind of settings as in the entry above.
            Entry.EntryBuilder vungleBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            vungleBuilder.setRequestType("vungle");
            vungleBuilder.setAdUnit("vungle");
            vungleBuilder.addTag("com.unity3d.mediation.vungleadapter.RewardedAdapter");
            vungleBuilder.mutableLabels().labelsMap().put("appId", "");
            vungleBuilder.mutableLabels().labelsMap().put("placementId", "REWARDED_PLACEMENT-9885114");
            Entry vungleEntry = vungleBuilder.build();

            Entry.EntryBuilder applovinBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            applovinBuilder.setRequestType("applovin");
            applovinBuilder.setAdUnit("applovin");
            applovinBuilder.addTag("com.unity3d.mediation.applovinadapter.RewardedAdapter");
            applovinBuilder.mutableLabels().labelsMap().put("sdkKey", "");
            applovinBuilder.mutableLabels().labelsMap().put("zoneId", "");
            Entry applovinEntry = applovinBuilder.build();

            Entry.EntryBuilder ironsourceBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            ironsourceBuilder.setRequestType("ironsource");
            ironsourceBuilder.setAdUnit("ironsource");
            ironsourceBuilder.addTag("com.unity3d.mediation.ironsourceadapter.RewardedAdapter");
            ironsourceBuilder.mutableLabels().labelsMap().put("appKey", "");
            Entry ironsourceEntry = ironsourceBuilder.build();

            // The two dialog flags are stored as the strings "false" and "true", because the label
            // map holds strings, not booleans.
            Entry.EntryBuilder adcolonyBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            adcolonyBuilder.setRequestType("adcolony");
            adcolonyBuilder.setAdUnit("adcolony");
            adcolonyBuilder.addTag("com.unity3d.mediation.adcolonyadapter.RewardedAdapter");
            adcolonyBuilder.mutableLabels().labelsMap().put("appId", "");
            adcolonyBuilder.mutableLabels().labelsMap().put("zoneId", "");
            adcolonyBuilder.mutableLabels().labelsMap().put("confirmationDialogEnabled", "false");
            adcolonyBuilder.mutableLabels().labelsMap().put("resultDialogEnabled", "true");
            Entry adcolonyEntry = adcolonyBuilder.build();

            Entry.EntryBuilder admobBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            admobBuilder.setRequestType("admob");
            admobBuilder.setAdUnit("admob");
            admobBuilder.addTag("com.unity3d.mediation.admobadapter.RewardedAdapter");
            admobBuilder.mutableLabels().labelsMap().put("", "");
            Entry admobEntry = admobBuilder.build();

            // The placementId label "rewardedVideo" is the same string as this response's header
            // key.
            Entry.EntryBuilder unityBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            unityBuilder.setRequestType("unity");
            unityBuilder.setAdUnit("unity");
            unityBuilder.addTag("com.unity3d.mediation.unityadsadapter.UnityAdsRewardedAdapter");
            unityBuilder.mutableLabels().labelsMap().put("gameId", "14851");
            unityBuilder.mutableLabels().labelsMap().put("placementId", "rewardedVideo");
            Entry unityEntry = unityBuilder.build();

            Entry.EntryBuilder facebookBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            facebookBuilder.setRequestType("facebook");
            facebookBuilder.setAdUnit("facebook");
            facebookBuilder.addTag("com.unity3d.mediation.facebookadapter.RewardedAdapter");
            facebookBuilder.mutableLabels().labelsMap().put("placementId", "");
            Entry facebookEntry = facebookBuilder.build();

            // The batch follows the addItems sequence, not the order the entries were built in.
            // Here facebook is added before admob and unity, although it was built after them.
            Batch.BatchBuilder batchBuilder = Batch.defaultInstance.toBuilder();
            batchBuilder.setName("rewardedWaterfall");
            batchBuilder.addItems(mintegralEntry);
            batchBuilder.addItems(vungleEntry);
            batchBuilder.addItems(applovinEntry);
            batchBuilder.addItems(ironsourceEntry);
            batchBuilder.addItems(adcolonyEntry);
            batchBuilder.addItems(facebookEntry);
            batchBuilder.addItems(admobEntry);
            batchBuilder.addItems(unityEntry);
            Batch batch = batchBuilder.build();

            Header.HeaderBuilder headerBuilder = Header.defaultInstance.toBuilder();
            // The key "rewardedVideo" and the REWARDED format mark this batch as the rewarded
            // slot.
            headerBuilder.setKey("rewardedVideo");
            headerBuilder.setConfig(batch);
            headerBuilder.setAdFormat(AdNetworkTypes.AdFormat.REWARDED);
            Header header = headerBuilder.build();

            Report.Builder reportBuilder = Report.defaultInstance.toBuilder();
            reportBuilder.setSummary(header);

            return reportBuilder.build();
        }
        else if (adUnitId.equals("")) {

            // The interstitial waterfall has the same eight networks as the rewarded one. It uses
            // their InterstitialAdapter classes and adds a few privacy labels.
            Entry.EntryBuilder mintegralBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            mintegralBuilder.setRequestType("mintegral");
            mintegralBuilder.setAdUnit("mintegral");
            mintegralBuilder.addTag("com.unity3d.mediation.mintegraladapter.InterstitialAdapter");
            mintegralBuilder.mutableLabels().labelsMap().put("appKey", "");
            mintegralBuilder.mutableLabels().labelsMap().put("appId", "");
            mintegralBuilder.mutableLabels().labelsMap().put("placementId", "");
            mintegralBuilder.mutableLabels().labelsMap().put("unitId", "");
            // Consent and do-not-track are fixed strings here and do not come from the
            // consentStatuses argument.
            mintegralBuilder.mutableLabels().labelsMap().put("consentGDPR", "false");
            mintegralBuilder.mutableLabels().labelsMap().put("doNotTrackStatus", "true");
            Entry mintegralEntry = mintegralBuilder.build();

            Entry.EntryBuilder vungleBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            vungleBuilder.setRequestType("vungle");
            vungleBuilder.setAdUnit("vungle");
            vungleBuilder.addTag("com.unity3d.mediation.vungleadapter.InterstitialAdapter");
            vungleBuilder.mutableLabels().labelsMap().put("appId", "");
            vungleBuilder.mutableLabels().labelsMap().put("placementId", "INTERSTITIAL_PLACEMENT-3187463");
            Entry vungleEntry = vungleBuilder.build();

            Entry.EntryBuilder applovinBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            applovinBuilder.setRequestType("applovin");
            applovinBuilder.setAdUnit("applovin");
            applovinBuilder.addTag("com.unity3d.mediation.applovinadapter.InterstitialAdapter");
            applovinBuilder.mutableLabels().labelsMap().put("sdkKey", "");
            applovinBuilder.mutableLabels().labelsMap().put("zoneId", "");
            // The ageRestriction label is passed as the string "false", like the other flag
            // labels.
            applovinBuilder.mutableLabels().labelsMap().put("ageRestriction", "false");
            Entry applovinEntry = applovinBuilder.build();

            Entry.EntryBuilder ironsourceBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            ironsourceBuilder.setRequestType("ironsource");
            ironsourceBuilder.setAdUnit("ironsource");
            ironsourceBuilder.addTag("com.unity3d.mediation.ironsourceadapter.InterstitialAdapter");
            ironsourceBuilder.mutableLabels().labelsMap().put("appKey", "");
            Entry ironsourceEntry = ironsourceBuilder.build();

            Entry.EntryBuilder adcolonyBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            adcolonyBuilder.setRequestType("adcolony");
            adcolonyBuilder.setAdUnit("adcolony");
            adcolonyBuilder.addTag("com.unity3d.mediation.adcolonyadapter.InterstitialAdapter");
            adcolonyBuilder.mutableLabels().labelsMap().put("appId", "");
            adcolonyBuilder.mutableLabels().labelsMap().put("zoneId", "");
            Entry adcolonyEntry = adcolonyBuilder.build();

            Entry.EntryBuilder admobBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            admobBuilder.setRequestType("admob");
            admobBuilder.setAdUnit("admob");
            admobBuilder.addTag("com.unity3d.mediation.admobadapter.InterstitialAdapter");
            admobBuilder.mutableLabels().labelsMap().put("", "");
            Entry admobEntry = admobBuilder.build();

            Entry.EntryBuilder unityBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            unityBuilder.setRequestType("unity");
            unityBuilder.setAdUnit("unity");
            unityBuilder.addTag("com.unity3d.mediation.unityadsadapter.UnityAdsInterstitialAdapter");
            unityBuilder.mutableLabels().labelsMap().put("gameId", "14851");
            // The unity placementId "video" is the same string as this response's header key.
            unityBuilder.mutableLabels().labelsMap().put("placementId", "video");
            Entry unityEntry = unityBuilder.build();

            Entry.EntryBuilder facebookBuilder = Entry.DEFAULT_ENTRY.toBuilder();
            facebookBuilder.setRequestType("facebook");
            facebookBuilder.setAdUnit("facebook");
            facebookBuilder.addTag("com.unity3d.mediation.facebookadapter.InterstitialAdapter");
            facebookBuilder.mutableLabels().labelsMap().put("placementId", "");
            Entry facebookEntry = facebookBuilder.build();

            // The entries are added in the same sequence as in the rewarded batch, so both
            // waterfalls list the networks in the same order.
            Batch.BatchBuilder batchBuilder = Batch.defaultInstance.toBuilder();
            batchBuilder.setName("interstitialWaterfall");
            batchBuilder.addItems(mintegralEntry);
            batchBuilder.addItems(vungleEntry);
            batchBuilder.addItems(applovinEntry);
            batchBuilder.addItems(ironsourceEntry);
            batchBuilder.addItems(adcolonyEntry);
            batchBuilder.addItems(facebookEntry);
            batchBuilder.addItems(admobEntry);
            batchBuilder.addItems(unityEntry);
            Batch batch = batchBuilder.build();

            Header.HeaderBuilder headerBuilder = Header.defaultInstance.toBuilder();
            headerBuilder.setKey("video");
            headerBuilder.setConfig(batch);
            headerBuilder.setAdFormat(AdNetworkTypes.AdFormat.INTERSTITIAL);
            Header header = headerBuilder.build();

            Report.Builder reportBuilder = Report.defaultInstance.toBuilder();
            reportBuilder.setSummary(header);

            return reportBuilder.build();

        } else {
            // The same IOException message is used here and in fetchInitializationConfig, so a
            // caller cannot tell from the message which request found no stubbed match.
            throw new IOException("There was a problem retrieving the stubbed data.");
        }
    }

    /**
     * Only a gameId that matches the stubbed one yields a config. Any other value throws
     * IOException, and a null gameId throws NullPointerException from equals.
     */
    @Override
    public EnvelopeProto.InitializationConfig fetchInitializationConfig(final String gameId) throws IOException {
        if (gameId.equals("")) {
            // stubbed initialization config

            //Facebook
            Placement.PlacementBuilder facebookPlacementBuilder = Placement.defaultInstance.toBuilder();
            // Each placement gives the initialization adapter class in its ids, its network enum
            // and a usage type. One network is registered as HEADER_BIDDER and the other as
            // TRADITIONAL.
            facebookPlacementBuilder.addIds("com.unity3d.mediation.facebookadapter.FacebookInitializationAdapter");
            facebookPlacementBuilder.setNetwork(AdNetworkTypes.AdNetwork.FACEBOOK);
            facebookPlacementBuilder.setUsageType(AdNetworkTypes.UsageType.HEADER_BIDDER);
            Placement facebookPlacement = facebookPlacementBuilder.build();

            //Unity
            Placement.PlacementBuilder unityPlacementBuilder = Placement.defaultInstance.toBuilder();
            unityPlacementBuilder.addIds("com.unity3d.mediation.unityadsadapter.UnityAdsInitializationAdapter");
            unityPlacementBuilder.setNetwork(AdNetworkTypes.AdNetwork.UNITY);
            unityPlacementBuilder.setUsageType(AdNetworkTypes.UsageType.TRADITIONAL);
            Placement unityAdsPlacement = unityPlacementBuilder.build();

            // The config lists the two placements in the order they are added.
            EnvelopeProto.InitializationConfig.Builder configBuilder = EnvelopeProto.InitializationConfig.DEFAULT_INSTANCE.toBuilder();
            configBuilder.addItems(facebookPlacement);
            configBuilder.addItems(unityAdsPlacement);

            return configBuilder.build();
        }

        throw new IOException("There was a problem retrieving the stubbed data.");
    }
}
