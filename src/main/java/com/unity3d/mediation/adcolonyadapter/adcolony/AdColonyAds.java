package com.unity3d.mediation.adcolonyadapter.adcolony;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

import java.util.Arrays;
import java.util.List;

/**
 * AdColony implementation of {@link IAdColonyAds}, which creates interstitial and rewarded AdColony
 * ad objects and ensures initialization of the AdColony SDK.
 */
public class AdColonyAds implements IAdColonyAds
{
    /**
     * Last app id the SDK was configured with; an initialized SDK rejects any other app id.
     */
    @Nullable
    public static String appId = null;

    /**
     * Zone ids used in the last configuration attempt; they are also the list that isInvalidZoneId
     * checks against.
     */
    @Nullable
    private static String[] zoneIds = null;

    /**
     * True only after a successful configure call; a failed reconfigure sets it back to false.
     */
    private static boolean isInitialized = false;

    /**
     * Method to configure the AdColony SDK.
     * <p>
     * Before the SDK is configured, it's verified if SDK initialization is valid. When attempting to
     * configure the SDK with an empty app id, or with a different app id once it is already
     * initialized, it is considered a failure as this is considered an intent of re-configuring the
     * SDK with new parameters.
     * <p>
     * AdColony adapter only needs essential parameters like app id and all the zone ids the SDK will
     * use to be configured. In order to configure it, the AdColonyConfigurator.configure
     * method is called. If it fails, the error is propagated to the {@link IMediationInitializationListener}.
     * <p>
     * After a configuration attempt, the app id and zone ids stored in this class are updated and
     * the initialization state reflects whether it succeeded. If no reconfiguration is needed, only
     * the app options are updated.
     *
     * @param application       Application object.
     * @param allZoneIds        Array of all Ids of zones that will be used by {@link IAdColonyAds}
     *                          instances.
     * @param requestData       App id and gdpr parameters to configure the current session with AdColony.
     * @param initListener Initialization listener to propagate configuration results to the mediation
     *                          SDK.
     */
    private synchronized void configureAdColony(
        @NonNull final Application application, @NonNull final String[] allZoneIds,
        @NonNull final RequestData requestData,
        @Nullable final IMediationInitializationListener initListener)
    {
        final String appId = requestData.getAppId();
        if(appId == null || appId.isEmpty())
        {
            if(initListener != null)
            {
                initListener.onFailed(
                    AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                    "AdColony's initialization failed. Cannot be configured with an empty appID");
            }
            return;
        }

        // Once initialized, switching to a different app id is refused rather than reconfiguring
        // the SDK.
        if(isInitialized && !appId.equals(AdColonyAds.appId))
        {
            if(initListener != null)
            {
                initListener.onFailed(
                    AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                    "AdColony's initialization failed. AdColony already configured with another appID");
            }
            return;
        }

        boolean success;
        // Every configuration call either reconfigures or refreshes app options, so the current
        // consent values always reach the SDK.
        if(shouldReconfigure(allZoneIds))
        {
            AdColonyAppOptions options = AdColonyConfigurator.setupOptions(requestData);
            success = AdColonyConfigurator.configure(application, options, appId, allZoneIds);
            // The stored values are updated even on failure, so a later call with the same zones
            // still retries because isInitialized is false. They are stored before the listener
            // hears the result, since its zone check reads them.
            AdColonyAds.appId = requestData.getAppId();
            AdColonyAds.zoneIds = requestData.getAllZoneIds();
            isInitialized = success;
            if(initListener != null)
            {
                if(success)
                {
                    initListener.onInitialized();
                }
                else
                {
                    initListener.onFailed(
                        AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                        "AdColony's initialization failed. Passed data invalid");
                }
            }
        }
        else
        {
            // No full configure is needed, but options are still pushed so that consent changes
            // take effect.
            AdColony.setAppOptions(AdColonyConfigurator.setupOptions(requestData));
            if(initListener != null)
            {
                initListener.onInitialized();
            }
        }
    }

    /**
     * Method to reset the initialization parameters stored in this class.
     * <p>
     * This method is only for testing purposes.
     */
    @VisibleForTesting
    public static void reset()
    {
        appId = null;
        zoneIds = null;
        isInitialized = false;

        // Always throws after clearing the state, so callers see an exception even though the
        // reset has already happened.
        throw new RuntimeException("Method should no be used, only for testing purposes");
    }

    /**
     * Method to check if the current SDK configuration covers all the zone ids passed as parameter.
     * <p>
     * For an already initialized SDK, it is checked if the zone ids passed as argument have already
     * been used during previous initialization.
     * For an uninitialized SDK, a configuration is always needed.
     *
     * @param allZoneIds Array of all Ids of zones that will be used by the {@link IAdColonyAds} instances.
     *
     * @return true if SDK needs to be reconfigured, false otherwise.
     */
    private boolean shouldReconfigure(@NonNull final String[] allZoneIds)
    {
        // A different array length always forces reconfiguration, even when the same ids are
        // listed in a different order.
        if(!isInitialized || zoneIds == null || allZoneIds.length != zoneIds.length)
        {
            return true;
        }

        List<String> currentZoneIds = Arrays.asList(zoneIds);
        List<String> requestedZoneIds = Arrays.asList(allZoneIds);

        // Lengths are equal here, so containment decides; for example, stored [a,b] and requested
        // [b,a] need no reconfigure.
        return !currentZoneIds.containsAll(requestedZoneIds);
    }

    @NonNull
    @Override
    public IAdColonyInterstitialAd createInterstitial()
    {
        return new AdColonyInterstitialAd();
    }

    @NonNull
    @Override
    public IAdColonyRewardedAd createRewarded()
    {
        return new AdColonyRewardedAd();
    }

    @Override
    public void ensureInitialization(
        @NonNull final Context context, @NonNull final RequestData requestData,
        @Nullable final IMediationInitializationListener listener)
    {
        Application application = (Application) context.getApplicationContext();
        // Passes the zones in the request, so a configure happens when they are not all covered
        // by the zones already configured.
        String[] allZoneIds = requestData.getAllZoneIds();
        configureAdColony(application, allZoneIds, requestData, listener);
    }

    @Override
    public void initialize(
        @NonNull Context context, @NonNull RequestData requestData,
        @Nullable IMediationInitializationListener listener)
    {
        Application application = (Application) context.getApplicationContext();
        // Uses the zone ids from the request, so the configured zone list comes from the
        // configuredZoneIds parameter.
        configureAdColony(application, requestData.getAllZoneIds(), requestData, listener);
    }

    @Override
    public boolean isInvalidZoneId(@Nullable String zoneId)
    {
        // An unconfigured SDK (null zoneIds) makes every zone invalid.
        return zoneId == null || zoneId.isEmpty() || zoneIds == null || !Arrays.asList(zoneIds).contains(zoneId);
    }
}
