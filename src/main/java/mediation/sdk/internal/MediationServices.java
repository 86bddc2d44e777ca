/*
 * Builds and holds the SDK's shared services in one place: a cached thread pool, the bidding
 * config source, the session, the request factory, the progress reporter, the device info and the
 * diagnostic event logger. The constructor wires the loader to the same session provider and
 * request factory that the getters return, so the networks the loader stores are the ones later
 * requests read.
 */
package mediation.sdk.internal;

import android.content.Context;

import ads.mediation.sdk.device.DeviceInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AdEventLogger;
import unnamed.BiddingService;
import unnamed.DiagnosticEventReporter;
import unnamed.MediationLoader;
import unnamed.ProtobufHttpSender;
import unnamed.StubMediationConfig;

public class MediationServices {
    public static MediationServices instance;

    /**
     * The diagnostics address is a hidden string in the shipped code: left blank, no event is sent.
     */
    private static final String DIAGNOSTICS_URL = "";
    private static final String SDK_VERSION = "1.0";

    /**
     * A cached pool creates threads on demand and reuses idle ones, with no upper bound on their
     * number.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final BiddingService biddingService = new StubMediationConfig();
    private final SessionProvider sessionProvider = new SessionProvider();
    private final NetworkRequestFactory requestFactory = new NetworkRequestFactory();
    private final EventReporter eventReporter = new EventReporter();
    private final DeviceInfo deviceInfo;
    private final AdEventLogger eventLogger;
    private final MediationLoader mediationLoader;

    public MediationServices(Context context) {
        deviceInfo = new DeviceInfo(context);
        eventLogger = new DiagnosticEventReporter(DIAGNOSTICS_URL, new ProtobufHttpSender(), new SdkConfig(SDK_VERSION),
                deviceInfo);
        // Takes the same sessionProvider and requestFactory instances exposed below, so the
        // networks it fetches reach whoever calls getRequestFactory.
        mediationLoader = new InitializationConfigLoader(biddingService, sessionProvider, requestFactory);
    }

    public BiddingService getBiddingService() {
        return biddingService;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public AdEventLogger getEventLogger() {
        return eventLogger;
    }

    public EventReporter getEventReporter() {
        return eventReporter;
    }

    public NetworkRequestFactory getRequestFactory() {
        return requestFactory;
    }

    public SessionProvider getSessionProvider() {
        return sessionProvider;
    }

    public MediationLoader getMediationLoader() {
        return mediationLoader;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
