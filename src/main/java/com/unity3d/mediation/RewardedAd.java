/*
 * Loads and shows one rewarded ad for a single ad unit, driven by the state held in adState
 * (UNLOADED, LOADING, LOADED, SHOWING). load waits for session initialization, then startLoad
 * claims LOADING and submits the fetch and the presenter setup to the executor. requestAdUnit
 * fetches and checks the ad unit config, and loadMediationAd runs a waterfall whose callback
 * stores the loaded ad and adapter details before setting LOADED, or resets to UNLOADED on
 * failure. show moves LOADED to SHOWING and hands the stored ad a RewardedAdShowAdapter.
 * loadStartTime and loadedTime carry elapsed-realtime stamps between these steps for metrics and
 * are zeroed once logged.
 */
package com.unity3d.mediation;

import mediation.sdk.internal.AdException;
import mediation.sdk.internal.AndroidInfo;
import mediation.sdk.internal.ItemGroupBuilder;
import mediation.sdk.internal.MediationManager;
import mediation.sdk.internal.NetworkRequestFactory;
import mediation.sdk.internal.RewardedAdShowAdapter;
import mediation.sdk.internal.SessionProvider;
import mediation.sdk.internal.MediationServices;
import ads.mediation.sdk.device.DeviceInfo;
import app.permission.proto.AdNetworkTypes;
import app.permission.proto.EnvelopeProto.Report;
import app.permission.proto.EnvelopeProto.Report.Header;
import ads.mediation.telemetry.proto.AdMetadataProto.AdUnitFormat;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;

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
import unnamed.MediationLoader;
import unnamed.AdUnitWrapper;
import unnamed.AuctionRequest;
import unnamed.BiddingNetwork;
import unnamed.BiddingService;
import mediation.sdk.internal.EventReporter;
import unnamed.Identifiable;
import unnamed.ItemGroup;
import unnamed.WaterfallLoader;

public class RewardedAd {

    public final Activity activity;
    public final DeviceInfo deviceInfo;
    public final ExecutorService executor;
    public final BiddingService configFetcher;
    public final NetworkRequestFactory requestFactory;
    public final EventReporter eventReporter;
    public final AdEventLogger metricsReporter;
    public final SessionProvider sessionProvider;
    public final MediationLoader mediationLoader;
    public final ImpressionData.Builder impressionData;
    public final MediationManager mediationManager;
    public final String packageName;

    /**
     * These four references are written in the waterfall's onAdLoaded callback and read later in
     * show(), which may run on another thread, so each value is held in an AtomicReference.
     */
    public final AtomicReference<String> adapterName = new AtomicReference<>();
    public final AtomicReference<String> adapterVersion = new AtomicReference<>();
    public final AtomicReference<AdNetworkTypes.UsageType> auctionInfo = new AtomicReference<>();
    public final AtomicReference<IMediationRewardedAd> mediationAd = new AtomicReference<>();
    /**
     * Only two transitions use compareAndSet: UNLOADED to LOADING in startLoad and LOADED to
     * SHOWING in show. Concurrent callers can therefore start at most one load or one show. Every
     * other transition uses a plain set.
     */
    public final AtomicReference<AdState> adState;

    public final String adUnitId;
    public final AtomicReference<Identifiable> adUnitConfig = new AtomicReference<>();
    /**
     * Written in loadMediationAd and read in show(), possibly from different threads, hence
     * volatile.
     */
    public volatile boolean isTestAd = false;
    /**
     * Set to SystemClock.elapsedRealtime() when a load starts, passed to the load metric on every
     * outcome, then zeroed.
     */
    public long loadStartTime = 0L;
    /**
     * Set when the ad loads, passed to logShowRequested, then zeroed.
     */
    public long loadedTime = 0L;
    /**
     * A fresh random UUID is set for each accepted load and attached to every event report for
     * that load and the show that follows it.
     */
    public AtomicReference<String> requestId = new AtomicReference<>();

    /**
     * Runs as an executor task, so the session id and consent map are read when the task runs, not
     * when load was called.
     */
    private void loadAdUnit(ArrayList<BiddingNetwork> networkRequests, IRewardedAdLoadListener adListener) {
        requestAdUnit(sessionProvider.getSessionId(), adUnitId, packageName, networkRequests, adListener,
                DataPrivacy.getConsentMap(activity));
    }

    /**
     * requestAdUnit routes every AdException here, including the not-found and wrong-format cases,
     * so all of them reach the listener as NETWORK_ERROR with the exception's message.
     */
    private void reportNetworkLoadFailure(@NonNull IRewardedAdLoadListener adListener, @NonNull AdException networkException) {

        adListener.onRewardedFailedLoad(
                RewardedAd.this,
                LoadError.NETWORK_ERROR,
                networkException.getMessage()
        );
    }

    /**
     * Submitted as a separate executor task after the load task, so whether it runs before or
     * alongside the fetch depends on the executor.
     */
    private void prepareAdPresenter() {
        this.mediationLoader.init(this.activity);
    }

    private void reportUnknownLoadFailure(@NonNull IRewardedAdLoadListener adListener) {
        adListener.onRewardedFailedLoad(
                RewardedAd.this,
                LoadError.UNKNOWN,
                "Unknown error occurred while making load request in ad unit"
        );
    }

    /**
     * Fetches the ad unit configuration. An IOException from the service is rethrown as an AdException.
     */
    public final Report fetchAdUnitConfig(String sessionId, String adUnitId, String packageName, ArrayList<BiddingNetwork> networkRequests, @NonNull Map<DataPrivacyLaw, ConsentStatus> consentMap)
    throws AdException {
        try {
            // The fetch start is reported before the call. An IOException also reports a fetch
            // failure and is wrapped so requestAdUnit's AdException branch handles it. Other
            // exceptions pass through without a failure event and land in the generic branch.
            eventReporter.reportFetchStart(sessionId, adUnitId, requestId.get());
            return configFetcher.fetchAdUnitConfig(sessionId, adUnitId, packageName, networkRequests, consentMap);
        } catch (IOException e) {
            eventReporter.reportFetchFailed(sessionId, adUnitId, requestId.get());
            throw new AdException("Failed to fetch Ad Unit due to connectivity issues: " + e.getMessage(), e);
        }
    }

    /**
     * Any exception thrown here, including from the synchronous setup in loadMediationAd, ends the
     * attempt with a load-failed metric, state UNLOADED and a listener call on the UI thread. A
     * failed fetch therefore never leaves the ad stuck in LOADING.
     */
    public final void requestAdUnit(String sessionId, String adUnitId, String packageName, ArrayList<BiddingNetwork> networkRequests, @NonNull IRewardedAdLoadListener adListener, @NonNull Map<DataPrivacyLaw, ConsentStatus> consentMap) {
        try {
            Report adUnitConfig = fetchAdUnitConfig(sessionId, adUnitId, packageName, networkRequests, consentMap);

            Header adUnitHeader = adUnitConfig.getHeader();
            // A missing header and a non-REWARDED format both become AdExceptions, so they follow
            // the same path as a connectivity failure.
            if (adUnitHeader == null) {
                throw new AdException("Requested Ad Unit was not found.");
            }

            if (!adUnitHeader.getAdFormat().equals(AdNetworkTypes.AdFormat.REWARDED)) {
                throw new AdException("Requested Ad Unit has incorrect format.");
            }

            // Success is reported only after both checks pass.
            eventReporter.reportFetchSuccess(sessionId, adUnitId, requestId.get());

            // Must be stored before loadMediationAd, which reads the wrapper's key for the loader
            // and in its callbacks.
            this.adUnitConfig.set(new AdUnitWrapper(adUnitConfig));

            loadMediationAd(adListener, adUnitConfig, this.adUnitConfig.get());

        } catch (AdException e) {
            Logger.severe("Exception raised while retrieving the Ad Unit Configuration: " + e);
            metricsReporter.logLoadFailed(
                    sessionProvider.getSessionId(),
                    AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                    this.adUnitId,
                    "00000000-0000-0000-0000-000000000000",
                    LoadError.NETWORK_ERROR,
                    loadStartTime
            );
            loadStartTime = 0L;
            // Reset before notifying, so a listener that calls load() again from the failure
            // callback passes the UNLOADED compareAndSet; both come last, so that load's start
            // time is not cleared here.
            adState.set(AdState.UNLOADED);
            activity.runOnUiThread(() -> reportNetworkLoadFailure(adListener, e));

        } catch (Exception e) {
            Logger.severe("Unknown error occurred while making load request in ad unit: ", e);
            metricsReporter.logLoadFailed(
                    sessionProvider.getSessionId(),
                    AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                    this.adUnitId,
                    "00000000-0000-0000-0000-000000000000",
                    LoadError.UNKNOWN,
                    loadStartTime
            );
            loadStartTime = 0L;
            adState.set(AdState.UNLOADED);
            activity.runOnUiThread(() -> reportUnknownLoadFailure(adListener));
        }
    }

    /**
     * The impression builder is filled in two steps: fields known from the config are set here,
     * and request details are added in onAdLoaded. show() then passes the same builder to the show
     * adapter.
     */
    public final void loadMediationAd(IRewardedAdLoadListener adListener, Report adUnitConfig, Identifiable adUnit) {
        impressionData.adUnitId = this.adUnitId;
        impressionData.deviceId = deviceInfo.getDeviceId();
        impressionData.adNetworkName = adUnitConfig.getAdNetworkName();
        // The ad unit name and key are set on the builder that withAdFormat returns.
        ImpressionData.Builder formatted = impressionData.withAdFormat(adUnitConfig.getHeader().getAdFormat());
        formatted.adUnitName = adUnitConfig.getHeader().getName();
        formatted.adUnitKey = adUnit.getKey();
        this.isTestAd = adUnitConfig.enabled;

        ItemGroup itemGroup = (new ItemGroupBuilder(adUnitConfig)).build();

        final WaterfallLoader loader = new WaterfallLoader(
                itemGroup,
                mediationManager,
                executor,
                30000L,
                metricsReporter,
                adUnitId,
                sessionProvider.getSessionId(),
                this.adUnitConfig.get().getKey());

        // Reported before loader.start, so the start event comes before any line-item or result
        // event from this loader.
        eventReporter.reportMediationLoadStart(this.adUnitConfig.get(), sessionProvider.getSessionId(), adUnitId, requestId.get());

        loader.start(new AdLoadCallback<IMediationRewardedAd>() {
            @Override
            public void onAdLoaded(@NonNull IMediationRewardedAd ad,
                                   @NonNull String adapter,
                                   @NonNull String adapterVersion,
                                   @NonNull AuctionRequest request,
                                   @NonNull AdNetworkTypes.UsageType usageType) {
                // The ad and adapter details are stored before state becomes LOADED. A show() that
                // sees LOADED therefore finds them set.
                mediationAd.set(ad);

                RewardedAd.this.adapterName.set(adapter);
                RewardedAd.this.adapterVersion.set(adapterVersion);

                RewardedAd.this.auctionInfo.set(usageType);

                impressionData.sessionId = request.sessionId;
                impressionData.price = BigDecimal.valueOf(request.timeoutMs / 1000000d).toPlainString();
                impressionData.timeoutMs = String.valueOf(request.timeoutMs);
                impressionData.placementId = request.placementId;
                impressionData.requestId = request.requestId;
                impressionData.userId = request.userId;
                // The proto enums are stored by name, read through their value descriptors.
                impressionData.adType = request.adType.getValueDescriptor().getName();
                impressionData.adSourceInstance = ad.getAdSourceInstance();
                impressionData.format = request.format.getValueDescriptor().getName();

                eventReporter.reportAdLoaded(adapter, adapterVersion, adUnit, sessionProvider.getSessionId(), adUnitId, requestId.get(), usageType);

                // The load duration metric uses the loadStartTime from startLoad, and the key
                // comes from the wrapper stored in requestAdUnit.
                metricsReporter.logLoaded(
                        sessionProvider.getSessionId(),
                        AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                        adUnitId,
                        RewardedAd.this.adUnitConfig.get().getKey(),
                        RewardedAd.this.auctionInfo.get(),
                        loadStartTime
                );
                loadStartTime = 0L;
                loadedTime = SystemClock.elapsedRealtime();
                // Set before notifying the listener, so show() called from onRewardedLoaded
                // succeeds; both come last, so that show finds the loaded time already set.
                adState.set(AdState.LOADED);
                RewardedAd.this.activity.runOnUiThread(() -> notifyLoaded(adListener));
            }

            @Override
            public void onLoadFailed(@NonNull LoadError reason, @NonNull String message) {
                // Only the final failure of the whole waterfall arrives here. Individual line-item
                // failures go to onLineItemFailed.
                eventReporter.reportLoadFailed(adUnit, sessionProvider.getSessionId(), adUnitId, requestId.get());

                metricsReporter.logLoadFailed(
                        sessionProvider.getSessionId(),
                        AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                        adUnitId,
                        RewardedAd.this.adUnitConfig.get().getKey(),
                        reason,
                        loadStartTime
                );

                // As on the fetch failure path, metrics are logged and the start time cleared
                // before the state resets. The listener is still notified only after UNLOADED is set.
                loadStartTime = 0L;
                adState.set(AdState.UNLOADED);
                RewardedAd.this.activity.runOnUiThread(() -> notifyLoadFailed(adListener, reason, message));
            }

            @Override
            public void onLineItemFailed(String adapter, String adapterVersion, AdNetworkTypes.UsageType usageType) {
                eventReporter.reportLineItemFailed(adapter, adapterVersion, adUnit, sessionProvider.getSessionId(), adUnitId, requestId.get(), usageType);
            }

            @Override
            public void onLineItemLoading(String adapter, String adapterVersion, AdNetworkTypes.UsageType usageType) {
                eventReporter.reportLineItemLoading(adapter, adapterVersion, adUnit, sessionProvider.getSessionId(), adUnitId, requestId.get(), usageType);
            }

            // These helpers take the listener as a parameter and run inside runOnUiThread, so the
            // listener is always called on the UI thread.
            private void notifyLoaded(IRewardedAdLoadListener adListener) {
                adListener.onRewardedLoaded(RewardedAd.this);
            }

            private void notifyLoadFailed(IRewardedAdLoadListener adListener, LoadError error, String message) {
                adListener.onRewardedFailedLoad(RewardedAd.this, error, message);
            }
        });
    }

    /**
     * Each dependency passes through requireNonNull, so a missing one throws NullPointerException
     * here. logAdUnitCreated calls getSessionId, so sessionProvider must be assigned before that
     * call, as it is. adState and the remaining fields are assigned afterwards.
     */
    public RewardedAd(@NonNull Activity activity,
                      @NonNull String adUnitId,
                      @NonNull BiddingService configFetcher,
                      @NonNull ExecutorService executor,
                      @NonNull AdEventLogger metricsReporter,
                      @NonNull EventReporter eventReporter,
                      @NonNull NetworkRequestFactory auctionRequestFactory,
                      @NonNull SessionProvider sessionProvider,
                      @NonNull MediationLoader mediationLoader,
                      @NonNull DeviceInfo deviceInfo) {

        this.activity = Objects.requireNonNull(activity);
        this.adUnitId = Objects.requireNonNull(adUnitId);
        this.sessionProvider = Objects.requireNonNull(sessionProvider);
        this.configFetcher = Objects.requireNonNull(configFetcher);
        this.executor = Objects.requireNonNull(executor);
        this.requestFactory = Objects.requireNonNull(auctionRequestFactory);
        this.eventReporter = Objects.requireNonNull(eventReporter);
        this.mediationLoader = Objects.requireNonNull(mediationLoader);
        this.deviceInfo = Objects.requireNonNull(deviceInfo);
        this.metricsReporter = Objects.requireNonNull(metricsReporter);
        this.metricsReporter.logAdUnitCreated(
                getSessionId(),
                AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                adUnitId);
        this.adState = new AtomicReference<>(AdState.UNLOADED);
        // Each RewardedAd builds its own MediationManager from the activity; it is later handed to
        // the WaterfallLoader.
        this.mediationManager = new MediationManager(this.activity, new AndroidInfo());
        this.impressionData = new ImpressionData.Builder();
        this.packageName = this.activity.getPackageName();
    }

    /**
     * Takes every service from the static MediationServices.instance, which
     * UnityMediationContentProvider sets at startup. This constructor relies on that provider
     * having run.
     */
    public RewardedAd(@NonNull Activity activity, @NonNull String adUnitId) {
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

    public final String getSessionId() {
        return sessionProvider.getSessionId();
    }

    public void startLoad(@NonNull IRewardedAdLoadListener adListener) {
        // instanceof is false only for null here, so this rejects a null listener with
        // IllegalArgumentException.
        if (!(adListener instanceof IRewardedAdLoadListener)) {
            throw new IllegalArgumentException("You must pass in a valid IRewardedLoadListener.");
        }

        // Only a caller that moves the state from UNLOADED to LOADING starts a load. Any other
        // caller falls through to the warning branch.
        if (adState.compareAndSet(AdState.UNLOADED, AdState.LOADING)) {
            final String sessionId = getSessionId();


            // The start time and request id are set before any task is submitted, so every
            // outcome's metrics and events use this load's values.
            this.loadStartTime = SystemClock.elapsedRealtime();
            this.requestId.set(UUID.randomUUID().toString());

            eventReporter.reportLoadStart(sessionId, adUnitId, requestId.get());

            metricsReporter.logLoadRequested(
                    sessionId,
                    AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                    adUnitId
            );

            // The network requests are built on the calling thread, then handed to the executor
            // task.
            final ArrayList<BiddingNetwork> networkRequests = requestFactory.buildNetworkRequests();

            // Two independent submissions: the load task and the presenter setup are not ordered
            // against each other beyond what the executor guarantees.
            executor.submit(() -> loadAdUnit(networkRequests, adListener));

            executor.submit(this::prepareAdPresenter);

        } else {
            // Reached when the state was not UNLOADED at the compareAndSet. The message is built
            // from the state read again afterwards.
            String message = "AdUnit with adUnitId: " + adUnitId;
            switch (adState.get()) {
                case LOADING:
                    message = "You cannot call load on a currently loading ad. " + message + " is currently being loaded.";
                    break;
                case LOADED:
                    message = message + " has already loaded.";
                    break;
                case SHOWING:
                    message = "You cannot call load on a currently showing ad. " + message + " is currently showing.";
                    break;
                // UNLOADED shows up here only if the state changed back between the failed
                // compareAndSet and this read. In that case the call returns with no warning and
                // no load.
                default:
                    return;
            }
            Logger.warning(message);
        }
    }

    public void load(@NonNull IRewardedAdLoadListener adListener) {
        // startLoad runs only after initialization succeeds. On failure the listener gets
        // SDK_NOT_INITIALIZED directly on the initializer's callback thread, and adState is left
        // unchanged.
        sessionProvider.initialize(new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                startLoad(adListener);
            }

            @Override
            public void onInitializationFailed(@NonNull SdkInitializationError error,
                                               @NonNull String message) {
                adListener.onRewardedFailedLoad(RewardedAd.this, LoadError.SDK_NOT_INITIALIZED, message);
            }
        });
    }

    public void show(@NonNull IRewardedAdShowListener adListener) {
        // As in startLoad, this rejects only a null listener.
        if (!(adListener instanceof IRewardedAdShowListener)) {
            throw new IllegalArgumentException("You must pass in a valid IRewardedShowListener.");
        }

        // Only a LOADED ad can begin showing; the compareAndSet stops two show calls from both
        // proceeding.
        if (adState.compareAndSet(AdState.LOADED, AdState.SHOWING)) {
            String sessionId = getSessionId();

            eventReporter.reportShowStart(sessionId, adUnitId, requestId.get());

            if (mediationAd.get() != null) {
                // The show adapter gets this instance, the listener and the stored load details,
                // so events after the show starts go through it rather than through this method.
                RewardedAdShowAdapter mediationAdListener =
                        new RewardedAdShowAdapter(
                                this,
                                adListener,
                                eventReporter,
                                metricsReporter,
                                adapterName.get(),
                                adapterVersion.get(),
                                adUnitId,
                                sessionProvider.getSessionId(),
                                impressionData,
                                adUnitConfig.get(),
                                isTestAd,
                                requestId.get(),
                                auctionInfo.get());

                mediationAd.get().show(activity, mediationAdListener);

                // Logged after show() returns, with the loadedTime stamp from onAdLoaded, which is
                // then zeroed.
                metricsReporter.logShowRequested(
                        sessionProvider.getSessionId(),
                        AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                        adUnitId,
                        adUnitConfig.get().getKey(),
                        auctionInfo.get(),
                        loadedTime
                );
                loadedTime = 0L;
            } else {
                // With no stored ad, state returns to UNLOADED and the listener is told
                // AD_NOT_LOADED synchronously on the calling thread.
                String message = "Ad failed to show because the mediation ad was null.";
                metricsReporter.logShowFailed(
                        sessionProvider.getSessionId(),
                        AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                        adUnitId,
                        adUnitConfig.get().getKey(),
                        adapterName.get(),
                        adapterVersion.get(),
                        auctionInfo.get(),
                        ShowError.AD_NOT_LOADED
                );
                adState.set(AdState.UNLOADED);
                adListener.onRewardedFailedShow(
                        RewardedAd.this,
                        ShowError.AD_NOT_LOADED,
                        message
                );
            }
        } else {
            // In these states show only logs a warning; the listener is never called.
            String message = "Ad with adUnitId: " + adUnitId;
            switch (adState.get()) {
                case LOADING:
                    message = "Cannot show a loading ad unit. " + message + " is currently loading.";
                    Logger.warning(message);
                    break;
                case UNLOADED:
                    message = "Must load AdUnit before showing. " + message + " is currently not loaded.";
                    Logger.warning(message);
                    break;
                case SHOWING:
                    message = message + " is already showing. You cannot call show on it again.";
                    Logger.warning(message);
                    break;
                // LOADED can appear here only if the state changed between the failed
                // compareAndSet and this read; nothing is logged in that case.
                default:
            }
        }
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    @NonNull
    public AdState getAdState() {
        // This is a snapshot; the state can change right after the read.
        return adState.get();
    }
}
