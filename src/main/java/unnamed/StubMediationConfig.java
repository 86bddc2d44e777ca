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
            final EnvelopeProto.Report.Entry.EntryBuilder entryBuilder = EnvelopeProto.Report.Entry.DEFAULT_ENTRY.toBuilder();
            entryBuilder.setRequestType("facebook");
            entryBuilder.setAdUnit("facebook");
            entryBuilder.addTag("com.unity3d.mediation.facebookadapter.InterstitialAdapter");
            entryBuilder.mutableLabels().labelsMap().put("placementId","");
            entryBuilder.mutableLabels().labelsMap().put("","<html>ad contents</html>");
            final EnvelopeProto.Report.Entry hbWaterfallEntry = entryBuilder.build();

            final EnvelopeProto.Report.Batch.BatchBuilder batchBuilder = EnvelopeProto.Report.Batch.defaultInstance.toBuilder();
            batchBuilder.setName("hbInterstitialWaterfall");
            batchBuilder.addItems(hbWaterfallEntry);
            final EnvelopeProto.Report.Batch batch = batchBuilder.build();

            final EnvelopeProto.Report.Header.HeaderBuilder headerBuilder = EnvelopeProto.Report.Header.defaultInstance.toBuilder();
            headerBuilder.setKey("video");
            headerBuilder.setConfig(batch);
            headerBuilder.setAdFormat(AdNetworkTypes.AdFormat.INTERSTITIAL);
            final EnvelopeProto.Report.Header header = headerBuilder.build();

            final EnvelopeProto.Report.Builder reportBuilder = EnvelopeProto.Report.defaultInstance.toBuilder();
            reportBuilder.setSummary(header);
            return reportBuilder.build();

        }

        // Rewarded waterfall
        if (adUnitId.equals("")) {
            Entry.EntryBuilder ea = Entry.DEFAULT_ENTRY.toBuilder();
            ea.setRequestType("mintegral");
            ea.setAdUnit("mintegral");
            ea.addTag("com.unity3d.mediation.mintegraladapter.RewardedAdapter");
            ea.mutableLabels().labelsMap().put("appKey", "");
            ea.mutableLabels().labelsMap().put("appId", "");
            ea.mutableLabels().labelsMap().put("placementId", "");
            ea.mutableLabels().labelsMap().put("unitId", "");
            ea.mutableLabels().labelsMap().put("rewardId", "12817");
            Entry mintegralEntry = ea.build();

            Entry.EntryBuilder eb = Entry.DEFAULT_ENTRY.toBuilder();
            eb.setRequestType("vungle");
            eb.setAdUnit("vungle");
            eb.addTag("com.unity3d.mediation.vungleadapter.RewardedAdapter");
            eb.mutableLabels().labelsMap().put("appId", "");
            eb.mutableLabels().labelsMap().put("placementId", "REWARDED_PLACEMENT-9885114");
            Entry vungleEntry = eb.build();

            Entry.EntryBuilder ec = Entry.DEFAULT_ENTRY.toBuilder();
            ec.setRequestType("applovin");
            ec.setAdUnit("applovin");
            ec.addTag("com.unity3d.mediation.applovinadapter.RewardedAdapter");
            ec.mutableLabels().labelsMap().put("sdkKey", "");
            ec.mutableLabels().labelsMap().put("zoneId", "");
            Entry applovinEntry = ec.build();

            Entry.EntryBuilder ed = Entry.DEFAULT_ENTRY.toBuilder();
            ed.setRequestType("ironsource");
            ed.setAdUnit("ironsource");
            ed.addTag("com.unity3d.mediation.ironsourceadapter.RewardedAdapter");
            ed.mutableLabels().labelsMap().put("appKey", "");
            Entry ironsourceEntry = ed.build();

            Entry.EntryBuilder ee = Entry.DEFAULT_ENTRY.toBuilder();
            ee.setRequestType("adcolony");
            ee.setAdUnit("adcolony");
            ee.addTag("com.unity3d.mediation.adcolonyadapter.RewardedAdapter");
            ee.mutableLabels().labelsMap().put("appId", "");
            ee.mutableLabels().labelsMap().put("zoneId", "");
            ee.mutableLabels().labelsMap().put("confirmationDialogEnabled", "false");
            ee.mutableLabels().labelsMap().put("resultDialogEnabled", "true");
            Entry adcolonyEntry = ee.build();

            Entry.EntryBuilder ef = Entry.DEFAULT_ENTRY.toBuilder();
            ef.setRequestType("admob");
            ef.setAdUnit("admob");
            ef.addTag("com.unity3d.mediation.admobadapter.RewardedAdapter");
            ef.mutableLabels().labelsMap().put("", "");
            Entry admobEntry = ef.build();

            Entry.EntryBuilder eg = Entry.DEFAULT_ENTRY.toBuilder();
            eg.setRequestType("unity");
            eg.setAdUnit("unity");
            eg.addTag("com.unity3d.mediation.unityadsadapter.UnityAdsRewardedAdapter");
            eg.mutableLabels().labelsMap().put("gameId", "14851");
            eg.mutableLabels().labelsMap().put("placementId", "rewardedVideo");
            Entry unityEntry = eg.build();

            Entry.EntryBuilder eh = Entry.DEFAULT_ENTRY.toBuilder();
            eh.setRequestType("facebook");
            eh.setAdUnit("facebook");
            eh.addTag("com.unity3d.mediation.facebookadapter.RewardedAdapter");
            eh.mutableLabels().labelsMap().put("placementId", "");
            Entry facebookEntry = eh.build();

            Batch.BatchBuilder bb = Batch.defaultInstance.toBuilder();
            bb.setName("rewardedWaterfall");
            bb.addItems(mintegralEntry);
            bb.addItems(vungleEntry);
            bb.addItems(applovinEntry);
            bb.addItems(ironsourceEntry);
            bb.addItems(adcolonyEntry);
            bb.addItems(facebookEntry);
            bb.addItems(admobEntry);
            bb.addItems(unityEntry);
            Batch batch = bb.build();

            Header.HeaderBuilder hb = Header.defaultInstance.toBuilder();
            hb.setKey("rewardedVideo");
            hb.setConfig(batch);
            hb.setAdFormat(AdNetworkTypes.AdFormat.REWARDED);
            Header header = hb.build();

            Report.Builder rb = Report.defaultInstance.toBuilder();
            rb.setSummary(header);

            return rb.build();
        }
        else if (adUnitId.equals("")) {

            Entry.EntryBuilder ea = Entry.DEFAULT_ENTRY.toBuilder();
            ea.setRequestType("mintegral");
            ea.setAdUnit("mintegral");
            ea.addTag("com.unity3d.mediation.mintegraladapter.InterstitialAdapter");
            ea.mutableLabels().labelsMap().put("appKey", "");
            ea.mutableLabels().labelsMap().put("appId", "");
            ea.mutableLabels().labelsMap().put("placementId", "");
            ea.mutableLabels().labelsMap().put("unitId", "");
            ea.mutableLabels().labelsMap().put("consentGDPR", "false");
            ea.mutableLabels().labelsMap().put("doNotTrackStatus", "true");
            Entry mintegralEntry = ea.build();

            Entry.EntryBuilder eb = Entry.DEFAULT_ENTRY.toBuilder();
            eb.setRequestType("vungle");
            eb.setAdUnit("vungle");
            eb.addTag("com.unity3d.mediation.vungleadapter.InterstitialAdapter");
            eb.mutableLabels().labelsMap().put("appId", "");
            eb.mutableLabels().labelsMap().put("placementId", "INTERSTITIAL_PLACEMENT-3187463");
            Entry vungleEntry = eb.build();

            Entry.EntryBuilder ec = Entry.DEFAULT_ENTRY.toBuilder();
            ec.setRequestType("applovin");
            ec.setAdUnit("applovin");
            ec.addTag("com.unity3d.mediation.applovinadapter.InterstitialAdapter");
            ec.mutableLabels().labelsMap().put("sdkKey", "");
            ec.mutableLabels().labelsMap().put("zoneId", "");
            ec.mutableLabels().labelsMap().put("ageRestriction", "false");
            Entry applovinEntry = ec.build();

            Entry.EntryBuilder ed = Entry.DEFAULT_ENTRY.toBuilder();
            ed.setRequestType("ironsource");
            ed.setAdUnit("ironsource");
            ed.addTag("com.unity3d.mediation.ironsourceadapter.InterstitialAdapter");
            ed.mutableLabels().labelsMap().put("appKey", "");
            Entry ironsourceEntry = ed.build();

            Entry.EntryBuilder ee = Entry.DEFAULT_ENTRY.toBuilder();
            ee.setRequestType("adcolony");
            ee.setAdUnit("adcolony");
            ee.addTag("com.unity3d.mediation.adcolonyadapter.InterstitialAdapter");
            ee.mutableLabels().labelsMap().put("appId", "");
            ee.mutableLabels().labelsMap().put("zoneId", "");
            Entry adcolonyEntry = ee.build();

            Entry.EntryBuilder ef = Entry.DEFAULT_ENTRY.toBuilder();
            ef.setRequestType("admob");
            ef.setAdUnit("admob");
            ef.addTag("com.unity3d.mediation.admobadapter.InterstitialAdapter");
            ef.mutableLabels().labelsMap().put("", "");
            Entry admobEntry = ef.build();

            Entry.EntryBuilder eg = Entry.DEFAULT_ENTRY.toBuilder();
            eg.setRequestType("unity");
            eg.setAdUnit("unity");
            eg.addTag("com.unity3d.mediation.unityadsadapter.UnityAdsInterstitialAdapter");
            eg.mutableLabels().labelsMap().put("gameId", "14851");
            eg.mutableLabels().labelsMap().put("placementId", "video");
            Entry unityEntry = eg.build();

            Entry.EntryBuilder eh = Entry.DEFAULT_ENTRY.toBuilder();
            eh.setRequestType("facebook");
            eh.setAdUnit("facebook");
            eh.addTag("com.unity3d.mediation.facebookadapter.InterstitialAdapter");
            eh.mutableLabels().labelsMap().put("placementId", "");
            Entry facebookEntry = eh.build();

            Batch.BatchBuilder bb = Batch.defaultInstance.toBuilder();
            bb.setName("interstitialWaterfall");
            bb.addItems(mintegralEntry);
            bb.addItems(vungleEntry);
            bb.addItems(applovinEntry);
            bb.addItems(ironsourceEntry);
            bb.addItems(adcolonyEntry);
            bb.addItems(facebookEntry);
            bb.addItems(admobEntry);
            bb.addItems(unityEntry);
            Batch batch = bb.build();

            Header.HeaderBuilder hb = Header.defaultInstance.toBuilder();
            hb.setKey("video");
            hb.setConfig(batch);
            hb.setAdFormat(AdNetworkTypes.AdFormat.INTERSTITIAL);
            Header header = hb.build();

            Report.Builder rb = Report.defaultInstance.toBuilder();
            rb.setSummary(header);

            return rb.build();

        } else {
            throw new IOException("There was a problem retrieving the stubbed data.");
        }
    }

    @Override
    public EnvelopeProto.InitializationConfig fetchInitializationConfig(final String gameId) throws IOException {
        if (gameId.equals("")) {
            // stubbed initialization config

            //Facebook
            Placement.PlacementBuilder pa = Placement.defaultInstance.toBuilder();
            pa.addIds("com.unity3d.mediation.facebookadapter.FacebookInitializationAdapter");
            pa.setNetwork(AdNetworkTypes.AdNetwork.FACEBOOK);
            pa.setUsageType(AdNetworkTypes.UsageType.HEADER_BIDDER);
            Placement facebookPlacement = pa.build();

            //Unity
            Placement.PlacementBuilder pb = Placement.defaultInstance.toBuilder();
            pb.addIds("com.unity3d.mediation.unityadsadapter.UnityAdsInitializationAdapter");
            pb.setNetwork(AdNetworkTypes.AdNetwork.UNITY);
            pb.setUsageType(AdNetworkTypes.UsageType.TRADITIONAL);
            Placement unityAdsPlacement = pb.build();

            EnvelopeProto.InitializationConfig.Builder em = EnvelopeProto.InitializationConfig.DEFAULT_INSTANCE.toBuilder();
            em.addItems(facebookPlacement);
            em.addItems(unityAdsPlacement);

            return em.build();
        }

        throw new IOException("There was a problem retrieving the stubbed data.");
    }
}
