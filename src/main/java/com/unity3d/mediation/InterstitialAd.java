package com.unity3d.mediation;

import a.a.a.Gt;
import a.a.a.Qq0fnF;
import a.a.a.b4v9;
import a.a.a.icV;
import a.a.a.j7n9d;
import a.a.a.k9rM;
import a.a.a.l;
import a.a.a.v.K7dl7sb;
import app.permission.proto.a_2;
import app.permission.proto.b;
import ads.mediation.telemetry.proto.c;
import a.a.a.z3R;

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
import unnamed.AdUnitConfigWrapper;
import unnamed.AuctionRequest;
import unnamed.BiddingNetwork;
import unnamed.BiddingService;
import unnamed.EventReporter;
import unnamed.Identifiable;
import unnamed.ItemGroup;
import unnamed.MediationLoader;
import unnamed.WaterfallLoader;

public class InterstitialAd {
    public final Activity activity;
    public final String packageName;
    public final String adUnitId;
    public final j7n9d contextProvider;
    public final BiddingService adUnitConfigService;
    public final ExecutorService executor;
    public final AdEventLogger analyticsReporter;
    public final EventReporter eventReporter;
    public final b4v9 mediationParams;
    public final k9rM adMediationHelper;
    public final MediationLoader mediationLoader;
    public final K7dl7sb consentProvider;
    public final AtomicReference<AdState> adState;
    public final ImpressionData.a_2 impressionData;
    public final AtomicReference<IMediationInterstitialAd> mediationAd = new AtomicReference<>();
    public final AtomicReference<String> networkName = new AtomicReference<>();
    public final AtomicReference<String> adSourceId = new AtomicReference<>();
    public final AtomicReference<a_2.i> loadInfo = new AtomicReference<>();
    public final AtomicReference<Identifiable> adUnitConfig = new AtomicReference<>();
    public volatile boolean cachedFlag = false;
    public long requestStartTime = 0;
    public long loadedTime = 0;
    public AtomicReference<String> requestId = new AtomicReference<>();

    public InterstitialAd(@NonNull Activity activity, @NonNull String adUnitId) {
        this(activity,
                adUnitId,
                ((z3R) z3R.k9rM).mxP3(),
                ((z3R) z3R.k9rM).v8h58q(),
                ((z3R) z3R.k9rM).M8n8Y(),
                ((z3R) z3R.k9rM).j7n9d(),
                ((z3R) z3R.k9rM).B3b73Uq(),
                ((z3R) z3R.k9rM).Jg(),
                ((z3R) z3R.k9rM).pkQ148Gy(),
                ((z3R) z3R.k9rM).K7dl7sb());

    }

    public InterstitialAd(@NonNull Activity activity,
                          @NonNull String adUnitId,
                          @NonNull BiddingService adUnitConfigService,
                          @NonNull ExecutorService executor,
                          @NonNull AdEventLogger analyticsReporter,
                          @NonNull EventReporter eventReporter,
                          @NonNull b4v9 mediationParams,
                          @NonNull j7n9d contextProvider,
                          @NonNull MediationLoader mediationLoader,
                          @NonNull K7dl7sb consentProvider) {
        this.activity = Objects.requireNonNull(activity);
        this.adUnitId = Objects.requireNonNull(adUnitId);
        this.contextProvider = Objects.requireNonNull(contextProvider);
        this.adUnitConfigService = Objects.requireNonNull(adUnitConfigService);
        this.executor = Objects.requireNonNull(executor);
        this.eventReporter = Objects.requireNonNull(eventReporter);
        this.mediationParams = Objects.requireNonNull(mediationParams);
        this.mediationLoader = Objects.requireNonNull(mediationLoader);
        this.analyticsReporter = Objects.requireNonNull(analyticsReporter);
        this.analyticsReporter.logLoadEvent(getSessionId(), c.b.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId);
        this.consentProvider = Objects.requireNonNull(consentProvider);
        this.adState = new AtomicReference<>(AdState.UNLOADED);
        this.adMediationHelper = new k9rM(this.activity, new Gt());
        this.impressionData = new ImpressionData.a_2();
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

    public void show(@NonNull IInterstitialAdShowListener showListener) {
        if (showListener == null) {
            throw new IllegalArgumentException("You must pass in a valid IInterstitialShowListener.");
        }

        if (adState.compareAndSet(AdState.LOADED, AdState.SHOWING)) {
            eventReporter.reportShowStarted(getSessionId(),  adUnitId, requestId.get());
            if (mediationAd.get() != null) {
                Qq0fnF adapterShowListener = new Qq0fnF(this,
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
                analyticsReporter.logLoadEvent(getSessionId(), c.b.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId, adUnitConfig.get().getKey(), loadInfo.get(), loadedTime);
                loadedTime = 0;
            } else {
                analyticsReporter.logEvent(getSessionId(), c.b.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId, adUnitConfig.get().getKey(),
                                            networkName.get(), adSourceId.get(),
                                            loadInfo.get(), ShowError.AD_NOT_LOADED);
                adState.set(AdState.UNLOADED);
                showListener.onInterstitialFailedShow(this, ShowError.AD_NOT_LOADED, "Ad failed to show because the mediation ad was null.");
            }
        } else {
            String errorMessagePrefix = "" + adUnitId;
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

    public void load(@NonNull IInterstitialAdLoadListener listener) {
        this.contextProvider.B3b73Uq(new IInitializationListener() {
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

    public void startLoad(@NonNull IInterstitialAdLoadListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("You must pass in a valid IInterstitialLoadListener.");
        }

        if (adState.compareAndSet(AdState.UNLOADED, AdState.LOADING)) {
            requestStartTime = SystemClock.elapsedRealtime();
            requestId.set(UUID.randomUUID().toString());
            eventReporter.reportLoadStarted(getSessionId(), adUnitId, requestId.get());
            analyticsReporter.logEvent(getSessionId(), c.b.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId);
            final ArrayList mediationParams = this.mediationParams.a();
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

    private void loadInternal(final ArrayList mediationParams, final IInterstitialAdLoadListener listener) {
        requestMediationAd(getSessionId(), adUnitId, packageName, mediationParams, listener, DataPrivacy.a(activity));
    }

    public final void requestMediationAd(@NonNull String sessionId,
                                    @NonNull String adUnitId,
                                    @Nullable String packageName,
                                    @Nullable ArrayList<BiddingNetwork> mediationParams,
                                    @Nullable IInterstitialAdLoadListener listener,
                                    @NonNull Map<DataPrivacyLaw, ConsentStatus> consentMap) {
        try {
            b.c report = fetchAdUnitConfig(sessionId, adUnitId, packageName, mediationParams, consentMap);
            b.c.b_2 header = report.a();

            if (header == null) {
                throw new l("Requested Ad Unit was not found.");
            }

            if (!header.a().equals(a_2.b.INTERSTITIAL)) {
                throw new l("Requested Ad Unit has incorrect format.");
            }

            eventReporter.reportRequestSucceeded(sessionId, adUnitId, requestId.get());
            adUnitConfig.set(new AdUnitConfigWrapper(report));
            onAdUnitConfigured(listener, report, adUnitConfig.get());
        } catch (l error) {
            adState.set(AdState.UNLOADED);
            activity.runOnUiThread(() -> notifyLoadNetworkError(listener, error));
            Logger.severe("Exception raised while retrieving the Ad Unit Configuration: " + error);
            analyticsReporter.logEvent(getSessionId(), c.b.AD_UNIT_FORMAT_INTERSTITIAL, this.adUnitId, "", LoadError.NETWORK_ERROR, requestStartTime);
            requestStartTime = 0;
        } catch (Exception unknownError) {
            adState.set(AdState.UNLOADED);
            activity.runOnUiThread(() -> notifyUnknownLoadError(listener));
            Logger.severe("Unknown error occurred while making load request in ad unit: ", unknownError);
            analyticsReporter.logEvent(getSessionId(), c.b.AD_UNIT_FORMAT_INTERSTITIAL, this.adUnitId, "", LoadError.UNKNOWN, requestStartTime);
            requestStartTime = 0;
        }
    }

    private void notifyLoadNetworkError(IInterstitialAdLoadListener loadListener, l e) {
        loadListener.onInterstitialFailedLoad(this, LoadError.NETWORK_ERROR, e.getMessage());
    }

    private void notifyUnknownLoadError(IInterstitialAdLoadListener loadListener) {
        loadListener.onInterstitialFailedLoad(this, LoadError.UNKNOWN, "Unknown error occurred while making load request in ad unit");
    }

    public final b.c fetchAdUnitConfig(String sessionId,
                                                   String adUnitId,
                                                   String packageName,
                                                   ArrayList<BiddingNetwork> mediationParams,
                                                   @NonNull Map<DataPrivacyLaw, ConsentStatus> consentMap) throws l {
        try {
            eventReporter.reportRequestStarted(sessionId, adUnitId, requestId.get());
            return adUnitConfigService.requestBidToken(sessionId, adUnitId, packageName, mediationParams, consentMap);
        } catch (IOException e) {
            eventReporter.reportRequestFailed(sessionId, adUnitId, requestId.get());
            throw new l("Failed to fetch Ad Unit due to connectivity issues: " + e.getMessage(), e);
        }
    }

    public final void onAdUnitConfigured(IInterstitialAdLoadListener listener,
                                    b.c report,
                                    Identifiable config) {
        impressionData.a = adUnitId;
        impressionData.l = consentProvider.d();
        impressionData.p = report.d();
        ImpressionData.a_2 builder = impressionData.a(report.a().a());
        builder.b = report.a().c();
        builder.e = config.getKey();
        cachedFlag = report.e_3;

        ItemGroup adUnit = new icV(report).B3b73Uq();
        WaterfallLoader adLoader = new WaterfallLoader(
                adUnit, adMediationHelper, executor, 30000L, analyticsReporter, adUnitId, getSessionId(), adUnitConfig.get().getKey());
        eventReporter.reportAdUnitConfigured(adUnitConfig.get(), getSessionId(), adUnitId, requestId.get());

        adLoader.start(new AdLoadCallback<IMediationInterstitialAd>() {
            @Override
            public void onAdLoaded(IMediationInterstitialAd ad, String sourceName, String adSourceId, AuctionRequest auctionRequest, a_2.i usage) {
                mediationAd.set(ad);
                networkName.set(sourceName);
                InterstitialAd.this.adSourceId.set(adSourceId);
                loadInfo.set(usage);

                impressionData.f = auctionRequest.sessionId;
                impressionData.h = BigDecimal.valueOf(auctionRequest.timeoutMs / 1E06).toPlainString();
                impressionData.i = String.valueOf(auctionRequest.timeoutMs);
                impressionData.j = auctionRequest.placementId;
                impressionData.m = auctionRequest.requestId;
                impressionData.n = auctionRequest.userId;
                impressionData.o = auctionRequest.adType.getValueDescriptor().M8n8Y();
                impressionData.k = ad.getAdSourceInstance();
                impressionData.g = auctionRequest.format.getValueDescriptor().M8n8Y();

                adState.set(AdState.LOADED);
                activity.runOnUiThread(() -> notifyLoaded(listener));
                eventReporter.reportAdLoaded(sourceName, adSourceId, config, getSessionId(), adUnitId, requestId.get(), usage);
                analyticsReporter.logEvent(getSessionId(), c.b.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId, adUnitConfig.get().getKey(), loadInfo.get(), requestStartTime);
                requestStartTime = 0;
                loadedTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onAdClosed(String sourceName, String adSourceId, a_2.i usage) {
                eventReporter.reportAdClosed(sourceName, adSourceId, config, getSessionId(), adUnitId, requestId.get(), usage);
            }

            @Override
            public void onAdShown(String sourceName, String adSourceId, a_2.i usage) {
                eventReporter.reportAdShown(sourceName, adSourceId, config, getSessionId(), adUnitId, requestId.get(), usage);
            }

            @Override
            public void onLoadFailed(LoadError error, String message) {
                eventReporter.reportLoadFailed(config, getSessionId(), adUnitId, requestId.get());
                analyticsReporter.logEvent(getSessionId(), c.b.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId, adUnitConfig.get().getKey(), error, requestStartTime);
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


    public final String getSessionId() {
        return contextProvider.b();
    }
}
