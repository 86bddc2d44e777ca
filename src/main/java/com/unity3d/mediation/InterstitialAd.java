/*
 * Drives one interstitial ad unit through the AdState cycle UNLOADED, LOADING, LOADED, SHOWING,
 * with compareAndSet on adState deciding which load or show call may proceed. load first
 * initializes the session provider and then calls startLoad, which runs the work on the executor.
 * That work fetches the ad unit config as a Report, checks its header, and runs a WaterfallLoader
 * whose callback stores the winning ad and fills the impression builder. show hands that stored ad
 * and its metadata to an InterstitialAdShowAdapter. Each load failure sets the state back to
 * UNLOADED and reports to the listener on the UI thread.
 */
package com.unity3d.mediation;

import mediation.sdk.internal.AndroidInfo;
import mediation.sdk.internal.InterstitialAdShowAdapter;
import mediation.sdk.internal.NetworkRequestFactory;
import mediation.sdk.internal.ItemGroupBuilder;
import mediation.sdk.internal.SessionProvider;
import mediation.sdk.internal.MediationManager;
import mediation.sdk.internal.AdException;
import ads.mediation.sdk.device.DeviceInfo;
import app.permission.proto.AdNetworkTypes;
import app.permission.proto.EnvelopeProto.Report;
import ads.mediation.telemetry.proto.AdMetadataProto.AdUnitFormat;
import mediation.sdk.internal.MediationServices;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdEventLogger;
import unnamed.AdLoadCallback;
import unnamed.AdUnitWrapper;
import unnamed.AuctionRequest;
import unnamed.BiddingNetwork;
import unnamed.BiddingService;
import mediation.sdk.internal.EventReporter;
import unnamed.Identifiable;
import unnamed.ItemGroup;
import unnamed.MediationLoader;
import unnamed.WaterfallLoader;

public class InterstitialAd {
    public final Activity activity;
    public final String packageName;
    public final String adUnitId;
    public final SessionProvider contextProvider;
    public final BiddingService adUnitConfigService;
    public final ExecutorService executor;
    public final AdEventLogger analyticsReporter;
    public final EventReporter eventReporter;
    public final NetworkRequestFactory mediationParams;
    public final MediationManager adMediationHelper;
    public final MediationLoader mediationLoader;
    public final DeviceInfo consentProvider;
    /**
     * The gate for every transition: load may start only from UNLOADED and show only from LOADED,
     * so a second concurrent call loses the compareAndSet and only logs a warning.
     */
    public final AtomicReference<AdState> adState;
    /**
     * Filled in two steps, first from the Report in onAdUnitConfigured and then from the
     * AuctionRequest in onAdLoaded, and then passed to the show adapter.
     */
    public final ImpressionData.Builder impressionData;
    /**
     * Set together with networkName, adSourceId and loadInfo in onAdLoaded, before the state
     * becomes LOADED; show reads all four.
     */
    public final AtomicReference<IMediationInterstitialAd> mediationAd = new AtomicReference<>();
    public final AtomicReference<String> networkName = new AtomicReference<>();
    public final AtomicReference<String> adSourceId = new AtomicReference<>();
    public final AtomicReference<AdNetworkTypes.UsageType> loadInfo = new AtomicReference<>();
    /**
     * Holds the AdUnitWrapper built from the fetched Report; show and the load callbacks read its
     * key through it.
     */
    public final AtomicReference<Identifiable> adUnitConfig = new AtomicReference<>();
    /**
     * Copied from report.enabled during configuration and passed to the show adapter.
     */
    public volatile boolean cachedFlag = false;
    /**
     * The elapsedRealtime value taken when startLoad wins the transition; it is passed to the
     * loaded or load-failed log call and then reset to 0.
     */
    public long requestStartTime = 0;
    /**
     * Set when the ad loads, passed to logShowRequested, and reset to 0 after the show request.
     */
    public long loadedTime = 0;
    /**
     * A fresh random UUID for each load attempt, attached to every event report of that attempt
     * and of the show that follows.
     */
    public AtomicReference<String> requestId = new AtomicReference<>();

    /**
     * Takes every collaborator from the shared MediationServices instance and passes them to the
     * full constructor.
     */
    public InterstitialAd(@NonNull Activity activity, @NonNull String adUnitId) {
        this(activity,
                adUnitId,
                MediationServices.instance.getBiddingService(),
                MediationServices.instance.getExecutor(),
                MediationServices.instance.getEventLogger(),
                MediationServices.instance.getEventReporter(),
                MediationServices.instance.getRequestFactory(),
                MediationServices.instance.getSessionProvider(),
                MediationServices.instance.getMediationLoader(),
                MediationServices.instance.getDeviceInfo());

    }

    /**
     * Rejects any null dependency with a NullPointerException, then logs that the ad unit was
     * created.
     */
    public InterstitialAd(@NonNull Activity activity,
                          @NonNull String adUnitId,
                          @NonNull BiddingService adUnitConfigService,
                          @NonNull ExecutorService executor,
                          @NonNull AdEventLogger analyticsReporter,
                          @NonNull EventReporter eventReporter,
                          @NonNull NetworkRequestFactory mediationParams,
                          @NonNull SessionProvider contextProvider,
                          @NonNull MediationLoader mediationLoader,
                          @NonNull DeviceInfo consentProvider) {
        this.activity = Objects.requireNonNull(activity);
        this.adUnitId = Objects.requireNonNull(adUnitId);
        this.contextProvider = Objects.requireNonNull(contextProvider);
        this.adUnitConfigService = Objects.requireNonNull(adUnitConfigService);
        this.executor = Objects.requireNonNull(executor);
        this.eventReporter = Objects.requireNonNull(eventReporter);
        this.mediationParams = Objects.requireNonNull(mediationParams);
        this.mediationLoader = Objects.requireNonNull(mediationLoader);
        this.analyticsReporter = Objects.requireNonNull(analyticsReporter);
        // getSessionId reads contextProvider, so this call must stay after contextProvider is
        // assigned above; moving it earlier would fail with a NullPointerException.
        this.analyticsReporter.logAdUnitCreated(getSessionId(), AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId);
        this.consentProvider = Objects.requireNonNull(consentProvider);
        // Starts in UNLOADED so that the first startLoad call can win its compareAndSet.
        this.adState = new AtomicReference<>(AdState.UNLOADED);
        this.adMediationHelper = new MediationManager(this.activity, new AndroidInfo());
        this.impressionData = new ImpressionData.Builder();
        // Read once here and later sent with the config fetch request.
        this.packageName = this.activity.getPackageName();
    }

    @NonNull
    public AdState getAdState() {
        return this.adState.get();
    }

    @NonNull
    public String getAdUnitId() {
        return this.adUnitId;
    }

    /**
     * Shows the loaded ad, or logs a warning naming the current state if none is loaded.
     */
    public void show(@NonNull IInterstitialAdShowListener showListener) {
        if (showListener == null) {
            throw new IllegalArgumentException("You must pass in a valid IInterstitialShowListener.");
        }

        // Only one caller can move LOADED to SHOWING; a call that loses this race, or finds no
        // loaded ad, takes the warning branch below.
        if (adState.compareAndSet(AdState.LOADED, AdState.SHOWING)) {
            eventReporter.reportShowStart(getSessionId(),  adUnitId, requestId.get());
            // The state said LOADED but no ad object is stored, so the failure is logged, the
            // state goes back to UNLOADED so load can run again, and the listener is told
            // AD_NOT_LOADED.
            if (mediationAd.get() != null) {
                InterstitialAdShowAdapter adapterShowListener = new InterstitialAdShowAdapter(this,
                        showListener,
                        eventReporter,
                        analyticsReporter,
                        networkName.get(),
                        adSourceId.get(),
                        adUnitId,
                        getSessionId(),
                        impressionData,
                        adUnitConfig.get(),
                        cachedFlag,
                        requestId.get(),
                        loadInfo.get());

                mediationAd.get().show(activity, adapterShowListener);
                // The log call reads loadedTime before it is cleared, which stops a later show
                // from reporting a stale load time.
                analyticsReporter.logShowRequested(getSessionId(), AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId, adUnitConfig.get().getKey(), loadInfo.get(), loadedTime);
                loadedTime = 0;
            } else {
                analyticsReporter.logShowFailed(getSessionId(), AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId, adUnitConfig.get().getKey(),
                                            networkName.get(), adSourceId.get(),
                                            loadInfo.get(), ShowError.AD_NOT_LOADED);
                adState.set(AdState.UNLOADED);
                showListener.onInterstitialFailedShow(this, ShowError.AD_NOT_LOADED, "Ad failed to show because the mediation ad was null.");
            }
        } else {
            String errorMessagePrefix = "" + adUnitId;
            // The state is read again here and may have changed since the compareAndSet; LOADED
            // reaches the default branch and logs nothing.
            switch (adState.get()) {
                case UNLOADED:
                    Logger.warning("Must load AdUnit before showing. " + errorMessagePrefix
                            + " is currently not loaded.");
                    break;
                case LOADING:
                    Logger.warning("Cannot show a loading ad unit. " + errorMessagePrefix
                            + " is currently loading.");
                    break;
                case SHOWING:
                    Logger.warning(errorMessagePrefix
                            + " is already showing. You cannot call show on it again.");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * If initialization fails, the listener gets SDK_NOT_INITIALIZED and adState is left as it
     * was.
     */
    public void load(@NonNull IInterstitialAdLoadListener listener) {
        this.contextProvider.initialize(new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                startLoad(listener);
            }

            @Override
            public void onInitializationFailed(SdkInitializationError error, String message) {
                listener.onInterstitialFailedLoad(InterstitialAd.this, LoadError.SDK_NOT_INITIALIZED, message);
            }
        });
    }

    /**
     * Starts a load without initializing the session provider; load calls this only after
     * initialization completes.
     */
    public void startLoad(@NonNull IInterstitialAdLoadListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("You must pass in a valid IInterstitialLoadListener.");
        }

        // Moving UNLOADED to LOADING here rejects a second load while one is running, shown, or
        // already done.
        if (adState.compareAndSet(AdState.UNLOADED, AdState.LOADING)) {
            requestStartTime = SystemClock.elapsedRealtime();
            requestId.set(UUID.randomUUID().toString());
            eventReporter.reportLoadStart(getSessionId(), adUnitId, requestId.get());
            analyticsReporter.logLoadRequested(getSessionId(), AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId);
            // The network request list is built on the calling thread before the executor takes
            // over.
            final ArrayList mediationParams = this.mediationParams.buildNetworkRequests();
            // Both tasks go to the executor; the code does not wait for mediation init before the
            // config fetch starts.
            executor.submit(() -> loadInternal(mediationParams, listener));
            executor.submit(this::initMediation);
        } else {
            String errorMessagePrefix = "AdUnit with adUnitId: " + adUnitId;
            switch (adState.get()) {
                case LOADING:
                    Logger.warning("You cannot call load on a currently loading ad. " + errorMessagePrefix
                            + " is currently being loaded.");
                    break;
                case LOADED:
                    Logger.warning(errorMessagePrefix + " has already loaded.");
                    break;
                case SHOWING:
                    Logger.warning("You cannot call load on a currently showing ad. " + errorMessagePrefix
                            + " is currently showing.");
                    break;
                default:
                    break;
            }
        }
    }

    private void initMediation() {
        mediationLoader.init(activity);
    }

    /**
     * The consent map is read when the task runs on the executor, not when load was called.
     */
    private void loadInternal(final ArrayList mediationParams, final IInterstitialAdLoadListener listener) {
        requestMediationAd(getSessionId(), adUnitId, packageName, mediationParams, listener, DataPrivacy.getConsentMap(activity));
    }

    /**
     * Fetches and checks the ad unit config, then starts the waterfall; every failure before the
     * waterfall starts resets the state and calls the listener.
     */
    public final void requestMediationAd(@NonNull String sessionId,
                                    @NonNull String adUnitId,
                                    @Nullable String packageName,
                                    @Nullable ArrayList<BiddingNetwork> mediationParams,
                                    @Nullable IInterstitialAdLoadListener listener,
                                    @NonNull Map<DataPrivacyLaw, ConsentStatus> consentMap) {
        try {
            Report report = fetchAdUnitConfig(sessionId, adUnitId, packageName, mediationParams, consentMap);
            Report.Header header = report.getHeader();

            // A Report without a header or of a format other than INTERSTITIAL raises an
            // AdException, so it goes to the NETWORK_ERROR branch below.
            if (header == null) {
                throw new AdException("Requested Ad Unit was not found.");
            }

            if (!header.getAdFormat().equals(AdNetworkTypes.AdFormat.INTERSTITIAL)) {
                throw new AdException("Requested Ad Unit has incorrect format.");
            }

            eventReporter.reportFetchSuccess(sessionId, adUnitId, requestId.get());
            // The wrapper must be stored before onAdUnitConfigured, because that method and its
            // callbacks read adUnitConfig.get().
            adUnitConfig.set(new AdUnitWrapper(report));
            onAdUnitConfigured(listener, report, adUnitConfig.get());
        } catch (AdException error) {
            adState.set(AdState.UNLOADED);
            // The listener is always called on the UI thread, while this code runs on the
            // executor.
            activity.runOnUiThread(() -> notifyLoadNetworkError(listener, error));
            Logger.severe("Exception raised while retrieving the Ad Unit Configuration: " + error);
            analyticsReporter.logLoadFailed(getSessionId(), AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, this.adUnitId, "", LoadError.NETWORK_ERROR, requestStartTime);
            requestStartTime = 0;
        } catch (Exception unknownError) {
            adState.set(AdState.UNLOADED);
            activity.runOnUiThread(() -> notifyUnknownLoadError(listener));
            Logger.severe("Unknown error occurred while making load request in ad unit: ", unknownError);
            analyticsReporter.logLoadFailed(getSessionId(), AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, this.adUnitId, "", LoadError.UNKNOWN, requestStartTime);
            requestStartTime = 0;
        }
    }

    private void notifyLoadNetworkError(IInterstitialAdLoadListener loadListener, AdException e) {
        loadListener.onInterstitialFailedLoad(this, LoadError.NETWORK_ERROR, e.getMessage());
    }

    private void notifyUnknownLoadError(IInterstitialAdLoadListener loadListener) {
        loadListener.onInterstitialFailedLoad(this, LoadError.UNKNOWN, "Unknown error occurred while making load request in ad unit");
    }

    /**
     * An IOException is reported as a failed fetch and rethrown as an AdException that keeps the
     * cause; other exceptions pass through unchanged.
     */
    public final Report fetchAdUnitConfig(String sessionId,
                                                   String adUnitId,
                                                   String packageName,
                                                   ArrayList<BiddingNetwork> mediationParams,
                                                   @NonNull Map<DataPrivacyLaw, ConsentStatus> consentMap) throws AdException {
        try {
            eventReporter.reportFetchStart(sessionId, adUnitId, requestId.get());
            return adUnitConfigService.fetchAdUnitConfig(sessionId, adUnitId, packageName, mediationParams, consentMap);
        } catch (IOException e) {
            eventReporter.reportFetchFailed(sessionId, adUnitId, requestId.get());
            throw new AdException("Failed to fetch Ad Unit due to connectivity issues: " + e.getMessage(), e);
        }
    }

    /**
     * Copies ad unit details into the impression builder, builds the ItemGroup from the report,
     * and starts the WaterfallLoader, whose callbacks finish the load.
     */
    public final void onAdUnitConfigured(IInterstitialAdLoadListener listener,
                                    Report report,
                                    Identifiable config) {
        impressionData.adUnitId = adUnitId;
        impressionData.deviceId = consentProvider.getDeviceId();
        impressionData.adNetworkName = report.getAdNetworkName();
        // The fields below are set on the builder returned by withAdFormat.
        ImpressionData.Builder builder = impressionData.withAdFormat(report.getHeader().getAdFormat());
        builder.adUnitName = report.getHeader().getName();
        builder.adUnitKey = config.getKey();
        cachedFlag = report.enabled;

        ItemGroup adUnit = new ItemGroupBuilder(report).build();
        WaterfallLoader adLoader = new WaterfallLoader(
                adUnit, adMediationHelper, executor, 30000L, analyticsReporter, adUnitId, getSessionId(), adUnitConfig.get().getKey());
        eventReporter.reportMediationLoadStart(adUnitConfig.get(), getSessionId(), adUnitId, requestId.get());

        // The waterfall reports each line item it tries and ends in either onAdLoaded or
        // onLoadFailed.
        adLoader.start(new AdLoadCallback<IMediationInterstitialAd>() {
            @Override
            public void onAdLoaded(IMediationInterstitialAd ad, String sourceName, String adSourceId, AuctionRequest auctionRequest, AdNetworkTypes.UsageType usage) {
                // These references are set before adState becomes LOADED, so a show that wins its
                // compareAndSet reads this ad's values.
                mediationAd.set(ad);
                networkName.set(sourceName);
                InterstitialAd.this.adSourceId.set(adSourceId);
                loadInfo.set(usage);

                impressionData.sessionId = auctionRequest.sessionId;
                impressionData.price = BigDecimal.valueOf(auctionRequest.timeoutMs / 1E06).toPlainString();
                impressionData.timeoutMs = String.valueOf(auctionRequest.timeoutMs);
                impressionData.placementId = auctionRequest.placementId;
                impressionData.requestId = auctionRequest.requestId;
                impressionData.userId = auctionRequest.userId;
                impressionData.adType = auctionRequest.adType.getValueDescriptor().getName();
                impressionData.adSourceInstance = ad.getAdSourceInstance();
                impressionData.format = auctionRequest.format.getValueDescriptor().getName();

                // LOADED is set before the listener is told, so a show call made from the loaded
                // callback passes its compareAndSet.
                adState.set(AdState.LOADED);
                activity.runOnUiThread(() -> notifyLoaded(listener));
                eventReporter.reportAdLoaded(sourceName, adSourceId, config, getSessionId(), adUnitId, requestId.get(), usage);
                analyticsReporter.logLoaded(getSessionId(), AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId, adUnitConfig.get().getKey(), loadInfo.get(), requestStartTime);
                requestStartTime = 0;
                loadedTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onLineItemFailed(String sourceName, String adSourceId, AdNetworkTypes.UsageType usage) {
                eventReporter.reportLineItemFailed(sourceName, adSourceId, config, getSessionId(), adUnitId, requestId.get(), usage);
            }

            @Override
            public void onLineItemLoading(String sourceName, String adSourceId, AdNetworkTypes.UsageType usage) {
                eventReporter.reportLineItemLoading(sourceName, adSourceId, config, getSessionId(), adUnitId, requestId.get(), usage);
            }

            // Resets the state to UNLOADED so a later load can start again.
            @Override
            public void onLoadFailed(LoadError error, String message) {
                eventReporter.reportLoadFailed(config, getSessionId(), adUnitId, requestId.get());
                analyticsReporter.logLoadFailed(getSessionId(), AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId, adUnitConfig.get().getKey(), error, requestStartTime);
                adState.set(AdState.UNLOADED);
                activity.runOnUiThread(() -> notifyFailed(listener, error, message));
                requestStartTime = 0;
            }

            private void notifyLoaded(IInterstitialAdLoadListener listener) {
                listener.onInterstitialLoaded(InterstitialAd.this);
            }

            private void notifyFailed(IInterstitialAdLoadListener listener, LoadError error, String message) {
                listener.onInterstitialFailedLoad(InterstitialAd.this, error, message);
            }
        });
    }


    /**
     * Asks the provider every time rather than storing the value, so each report uses the
     * provider's current session id.
     */
    public final String getSessionId() {
        return contextProvider.getSessionId();
    }
}
