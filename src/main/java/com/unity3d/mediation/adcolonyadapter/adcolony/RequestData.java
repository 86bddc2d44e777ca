/*
 * Carries the values every AdColony ad format needs, read once from a
 * MediationAdapterConfiguration. These are the app id, the list of zones to configure, the zone
 * for this ad, the adm option, and GDPR and CCPA consent as "1" or "0" strings. The getters turn a
 * missing app id, zone id or zone list into an empty value, which the AdColonyAds checks then
 * reject.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

import java.util.Map;

/**
 * Data object used to share parameters between all the AdColony ad format implementations.
 */
public class RequestData
{
    private final String appId;
    private final String[] allZoneIds;
    private final String zoneId;
    private final String gdprConsent;
    private final String ccpaConsent;
    private final String adm;

    public RequestData(
        @Nullable String appId, @Nullable String[] allZoneIds, @Nullable String zoneId, @Nullable String gdprConsent,
        @Nullable String ccpaConsent, @Nullable String adm)
    {
        this.appId = appId;
        this.zoneId = zoneId;
        this.allZoneIds = allZoneIds;
        this.gdprConsent = gdprConsent;
        this.ccpaConsent = ccpaConsent;
        this.adm = adm;
    }

    @NonNull
    public static RequestData create(MediationAdapterConfiguration mediationConfig)
    {
        Map<DataPrivacyLaw, ConsentStatus> privacyLawParams = mediationConfig.getPrivacyLawParameters();
        final String appId = mediationConfig.getAdapterParameter("appId");
        final String zoneId = mediationConfig.getAdapterParameter("zoneId");
        final String allZoneIds = mediationConfig.getAdapterParameter("configuredZoneIds");

        // Splits on commas without trimming, so "z1,z2" gives two zones but "z1, z2" keeps a
        // leading space on the second. A missing or empty parameter gives no zones.
        final String[] zones = allZoneIds != null && !allZoneIds.isEmpty() ? allZoneIds.split(",") : new String[0];

        // A law missing from the privacy map, or a status other than given or denied, yields null
        // consent.
        final String gdprConsent = getConsentStatus(privacyLawParams.get(DataPrivacyLaw.GDPR));
        final String ccpaConsent = getConsentStatus(privacyLawParams.get(DataPrivacyLaw.CCPA));
        final String adm = mediationConfig.getAdapterParameter("adm");

        return new RequestData(appId, zones, zoneId, gdprConsent, ccpaConsent, adm);
    }

    @NonNull
    public static RequestData empty()
    {
        // With every field null, getAppId returns "", which AdColonyAds refuses when configuring.
        return new RequestData(null, null, null, null, null, null);
    }

    /**
     * Maps GIVEN to "1" and DENIED to "0"; null and any other status give null.
     */
    @Nullable
    private static String getConsentStatus(@Nullable ConsentStatus consentStatus)
    {
        if(consentStatus == null)
        {
            return null;
        }

        switch(consentStatus)
        {
            case GIVEN:
                return "1";
            case DENIED:
                return "0";
            default:
                return null;
        }
    }

    @Nullable
    public String getAdm()
    {
        return this.adm;
    }

    @NonNull
    public String[] getAllZoneIds()
    {
        // Returns the stored array itself, not a copy; a missing list gives a new empty array.
        return allZoneIds == null ? new String[0] : allZoneIds;
    }

    @NonNull
    public String getAppId()
    {
        // A missing app id reads as "", which fails initialization with ADAPTER_PARAM_FAILURE.
        return appId == null ? "" : appId;
    }

    @Nullable
    public String getCcpaConsent()
    {
        return ccpaConsent;
    }

    @Nullable
    public String getGdprConsent()
    {
        return gdprConsent;
    }

    @NonNull
    public String getZoneId()
    {
        // A missing zone id reads as "", which the adapters' zone check treats as invalid.
        return this.zoneId == null ? "" : this.zoneId;
    }
}
