/*
 * Turns mediation lifecycle callbacks into diagnostic telemetry. Each log method picks an event
 * type, often by ad unit format, and where it has details it puts them into fresh string and
 * integer hash maps before calling sendEvent. sendEvent builds one DiagnosticEvent protobuf that
 * also carries the platform, SDK versions, device and user data, a timestamp and a random event
 * id. It then posts the event to the configured url through the sender with a callback that only
 * logs the outcome. Nothing is retried or returned to callers, and the instance holds no mutable
 * state, so log calls need no particular order.
 */
package unnamed

import app.permission.proto.AdNetworkTypes
import ads.mediation.sdk.device.DeviceInfo
import ads.mediation.telemetry.proto.AdEventProto
import ads.mediation.telemetry.proto.AdMetadataProto
import ads.mediation.sdk.telemetry.proto.diagnostics.DiagnosticEventProto.DiagnosticEvent
import com.unity3d.mediation.errors.AdapterInitializationError
import com.unity3d.mediation.errors.AdapterLoadError
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.logger.Logger
import mediation.sdk.internal.SdkConfig
import okhttp3.Response
import java.util.UUID

/**
 * Every event is posted to the single url given here. deviceInfo and sdkConfig are queried inside
 * sendEvent on each send rather than cached in this class.
 */
class DiagnosticEventReporter(
    @JvmField val url: String,
    @JvmField val sender: NetworkCallbacks,
    @JvmField val sdkConfig: SdkConfig,
    @JvmField val deviceInfo: DeviceInfo
) : AdEventLogger {

    /**
     * Constant for every event this reporter builds; sendEvent copies it into each
     * DiagnosticEvent.
     */
    @JvmField
    val platform = AdMetadataProto.Platform.PLATFORM_ANDROID
    override fun logAdapterInitCalled(
        adUnitId: String,
        placementId: String,
        network: AdNetworkTypes.AdNetwork?,
        adapterName: String,
        adapterVersion: String,
        sdkVersion: String,
        extras: Map<String, String>?,
        usageType: AdNetworkTypes.UsageType?
    ) {
        // The fixed keys go in first and caller extras are merged after them with putAll, so a
        // caller key such as ADAPTER_NAME replaces the value set here. A null network leaves
        // AD_NETWORK_NAME out entirely.
        val extrasMap = HashMap<String, String>()
        if (network != null) {
            extrasMap["AD_NETWORK_NAME"] = toAdNetworkName(network)
        }
        extrasMap["ADAPTER_NAME"] = adapterName
        extrasMap["ADAPTER_VERSION"] = adapterVersion
        extrasMap["AD_NETWORK_SDK_VERSION"] = sdkVersion
        if (usageType != null) {
            extrasMap["USAGE_TYPE"] = toUsageTypeName(usageType)
        }
        if (extras != null) {
            extrasMap.putAll(extras)
        }
        // The usage type is added only when it is given.
        sendEvent(adUnitId, AdEventProto.AdEventType.EVENT_TYPE_ADAPTER_INIT_CALLED, placementId, null, extrasMap, null)
    }

    override fun logUserRewarded(
        adUnitId: String,
        placementId: String,
        requestId: String,
        rewardType: String,
        rewardAmount: String
    ) {
        // Both reward values are strings, so an empty one is removed by sendEvent's filtering and
        // the event arrives without that key.
        val extras = HashMap<String, String>()
        extras["REWARD_TYPE"] = rewardType
        extras["REWARD_AMOUNT"] = rewardAmount
        sendEvent(
            adUnitId,
            AdEventProto.AdEventType.EVENT_TYPE_REWARDED_ADUNIT_USER_REWARDED,
            placementId,
            requestId,
            extras,
            null
        )
    }

    override fun logSdkInitFailed(adUnitId: String, placementId: String, error: String?) {
        val extrasMap = HashMap<String, String>()

        // A null error leaves the map empty, and sendEvent then attaches no string extras at all.
        if (error != null) {
            extrasMap["ERROR_MESSAGE"] = error
        }
        sendEvent(
            adUnitId,
            AdEventProto.AdEventType.EVENT_TYPE_FAILED_TO_INITIALIZE_SDK,
            placementId,
            null,
            extrasMap,
            null
        )
    }

    override fun logAdUnitCreated(adUnitId: String, unitFormat: AdMetadataProto.AdUnitFormat, placementId: String) {
        // Only interstitial and rewarded formats produce an event; any other format falls to the
        // empty else branch and nothing is sent.
        when (unitFormat) {
            AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL -> sendEvent(
                adUnitId,
                AdEventProto.AdEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED,
                placementId,
                null,
                null,
                null
            )

            AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_REWARDED -> sendEvent(
                adUnitId,
                AdEventProto.AdEventType.EVENT_TYPE_REWARDED_ADUNIT_CREATED,
                placementId,
                null,
                null,
                null
            )

            else -> {}
        }
    }

    override fun logLoadRequested(adUnitId: String, unitFormat: AdMetadataProto.AdUnitFormat, placementId: String) {
        // Sends no extras. As in logAdUnitCreated, formats other than interstitial and rewarded
        // are ignored.
        when (unitFormat) {
            AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL ->
                sendEvent(adUnitId, AdEventProto.AdEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD, placementId, null, null, null)
            AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_REWARDED ->
                sendEvent(adUnitId, AdEventProto.AdEventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD, placementId, null, null, null)
            else -> {}
        }
    }

    override fun logAdapterNotFound(adUnitId: String, placementId: String, adapterName: String) {
        val extras = HashMap<String, String>()
        extras["ADAPTER_NAME"] = adapterName
        sendEvent(
            adUnitId,
            AdEventProto.AdEventType.EVENT_TYPE_FAILED_TO_FIND_ADAPTER,
            placementId,
            null,
            extras,
            null
        )
    }

    /**
     * Has no request id, so sendEvent fills requestId with its constant default string.
     */
    override fun logMediationInitCalled(adUnitId: String, placementId: String) {
        sendEvent(
            adUnitId,
            AdEventProto.AdEventType.EVENT_TYPE_MEDIATION_INIT_CALLED,
            placementId,
            null,
            null,
            null
        )
    }

    override fun logInstantiationServiceParseFailed(adUnitId: String, placementId: String) {
        sendEvent(
            adUnitId,
            AdEventProto.AdEventType.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE,
            placementId,
            null,
            null,
            null
        )
    }

    override fun logShowFailed(
        adUnitId: String,
        unitFormat: AdMetadataProto.AdUnitFormat,
        placementId: String,
        requestId: String,
        lineItemId: String,
        adNetworkId: String,
        usageType: AdNetworkTypes.UsageType,
        error: ShowError
    ) {
        // The extras are filled before the format check, so for any other format the map is built
        // and then discarded without sending.
        val extras = HashMap<String, String>()
        extras["LINE_ITEM_ID"] = lineItemId
        extras["AD_NETWORK_ID"] = adNetworkId
        extras["ERROR_TYPE"] = error.toString()
        extras["USAGE_TYPE"] = toUsageTypeName(usageType)
        when (unitFormat) {
            AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL -> sendEvent(
                adUnitId,
                AdEventProto.AdEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED,
                placementId,
                requestId,
                extras,
                null
            )

            AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_REWARDED -> sendEvent(
                adUnitId,
                AdEventProto.AdEventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED,
                placementId,
                requestId,
                extras,
                null
            )

            else -> {}
        }
    }

    /**
     * Shared by every log method. It builds the protobuf from common device data plus the given
     * fields and hands it to postAsync with a logging callback. The extras map passed in is
     * modified in place. Any exception thrown while building or posting is caught and logged here,
     * so callers never see a failure.
     */
    fun sendEvent(
        adUnitId: String,
        eventType: AdEventProto.AdEventType,
        placementId: String?,
        requestId: String?,
        extras: MutableMap<String, String>?,
        intExtras: MutableMap<String, Int>?
    ) {
        // Every event carries a request id; calls with none, such as adapter init or SDK init
        // events, get this constant string instead.
        val responseUUID = requestId ?: "00000000-0000-0000-0000-000000000000"
        val eventBuilder = DiagnosticEvent.newBuilder()
        eventBuilder.platform = platform
        // Device, user and version data are fetched on every call, so each event reflects what
        // deviceInfo reports at send time.
        eventBuilder.sdkVersion = deviceInfo.getSdkVersion()
        eventBuilder.deviceInfo = with(deviceInfo.getDeviceData()) {
            DiagnosticEvent.DeviceInfo.newBuilder()
                .setBundleId(this.bundleId)
                .setAppVersion(this.appVersion)
                .setNetworkOperator(this.networkOperator.toString())
                .setConnectionType(this.connectionType)
                .setNetworkType(
                    // device network type order: cellular first, then wifi
                    when (this.networkType.ordinal) {
                        // The mapping relies on declaration order, not names: ordinal 0 is
                        // reported as cellular, 1 as wifi, and any later constant as unknown.
                        // Reordering the device network type enum therefore changes what is
                        // reported.
                        0 -> AdMetadataProto.NetworkType.NETWORK_TYPE_CELLULAR
                        1 -> AdMetadataProto.NetworkType.NETWORK_TYPE_WIFI
                        else -> AdMetadataProto.NetworkType.NETWORK_TYPE_UNKNOWN
                    }
                )
                .build()
        }
        eventBuilder.userInfo = deviceInfo.getUserInfo()
        eventBuilder.adUnitId = adUnitId
        eventBuilder.eventType = eventType
        eventBuilder.eventTimestamp = TimeUtils.now()
        eventBuilder.requestId = responseUUID
        // A fresh random UUID per call gives two sends of identical data distinct event ids.
        // requestId, by contrast, is whatever the caller passes and can repeat across events.
        eventBuilder.eventId = UUID.randomUUID().toString()
        eventBuilder.mediationSdkVersion = sdkConfig.version
        // The field is left unset only when placementId is null. Every log method here passes a
        // non-null placement id, so it is set for all of them.
        if (null != placementId) {
            eventBuilder.placementId = placementId
        }
        extras?.also {
            // Entries with empty values are removed from the caller's own map, not from a copy.
            // For example, {ADAPTER_VERSION="", ADAPTER_NAME="x"} leaves only ADAPTER_NAME, and a
            // map emptied this way adds no extras.
            it.entries.removeIf { entry -> entry.value == null || entry.value.isEmpty()  }
            if (it.size > 0) {
                eventBuilder.putAllExtras(it)
            }
        }
        // Integer extras are not filtered, so a zero duration or status code is still sent.
        intExtras?.also {
            if (it.size > 0) {
                eventBuilder.putAllIntExtras(it)
            }
        }
        // Both build and postAsync sit inside the try, so a build failure ends in the severe log
        // below instead of propagating. So does a sender that is not a ProtobufHttpSender at
        // runtime, which makes the cast throw.
        try {
            val event = eventBuilder.build()
            val callback = object : NetworkCallbacks.ResponseCallback {
                override fun onSuccess(response: Response) {
                    Logger.fine(
                        "Diagnostic Event: $eventType"
                    )
                    // The response body is not read, only closed so that OkHttp can release the
                    // connection.
                    response.close()
                }

                // A failed post is logged at fine level only and the event is dropped; nothing
                // resends it.
                override fun onFailure(e: Exception) {
                    Logger.fine(
                        "Failed to send Diagnostic Event: $eventType"
                    )
                }
            }
            (sender as ProtobufHttpSender).postAsync(event, url, callback)
        } catch (e: Exception) {
            Logger.severe("Send Diagnostic Event Exception: ", e)
        }
    }

    override fun logHeaderBiddingTokenFailed(
        adUnitId: String,
        placementId: String,
        network: AdNetworkTypes.AdNetwork,
        adapterVersion: String,
        sdkVersion: String
    ) {
        // Uses the same network name, adapter version and SDK version keys as the adapter init
        // events, but without ADAPTER_NAME or caller extras.
        val metadata = HashMap<String, String>()
        metadata["AD_NETWORK_NAME"] = toAdNetworkName(network)
        metadata["ADAPTER_VERSION"] = adapterVersion
        metadata["AD_NETWORK_SDK_VERSION"] = sdkVersion
        sendEvent(adUnitId, AdEventProto.AdEventType.EVENT_TYPE_GET_HB_TOKEN_FAILED, placementId, null, metadata, null)
    }

    /**
     * Returns the name of the matching AdMetadataProto constant, so AD_NETWORK_ADMOB gives
     * "AD_NETWORK_NAME_ADMOB". Any network constant not listed here falls to
     * "AD_NETWORK_NAME_UNKNOWN".
     */
    fun toAdNetworkName(network: AdNetworkTypes.AdNetwork): String {
        return when (network) {
            AdNetworkTypes.AdNetwork.AD_NETWORK_APPLOVIN -> AdMetadataProto.AdNetworkName.AD_NETWORK_NAME_APPLOVIN.name
            AdNetworkTypes.AdNetwork.AD_NETWORK_FACEBOOK -> AdMetadataProto.AdNetworkName.AD_NETWORK_NAME_FACEBOOK.name
            AdNetworkTypes.AdNetwork.AD_NETWORK_IRONSOURCE -> AdMetadataProto.AdNetworkName.AD_NETWORK_NAME_IRONSOURCE.name
            AdNetworkTypes.AdNetwork.AD_NETWORK_MOPUB -> AdMetadataProto.AdNetworkName.AD_NETWORK_NAME_MOPUB.name
            AdNetworkTypes.AdNetwork.AD_NETWORK_ADMOB -> AdMetadataProto.AdNetworkName.AD_NETWORK_NAME_ADMOB.name
            AdNetworkTypes.AdNetwork.AD_NETWORK_VUNGLE -> AdMetadataProto.AdNetworkName.AD_NETWORK_NAME_VUNGLE.name
            AdNetworkTypes.AdNetwork.AD_NETWORK_UNITY -> AdMetadataProto.AdNetworkName.AD_NETWORK_NAME_UNITY.name
            AdNetworkTypes.AdNetwork.AD_NETWORK_ADCOLONY -> AdMetadataProto.AdNetworkName.AD_NETWORK_NAME_ADCOLONY.name
            else -> AdMetadataProto.AdNetworkName.AD_NETWORK_NAME_UNKNOWN.name
        }
    }

    /**
     * Converts between the two UsageType enums case by case. For example, USAGE_TYPE_HEADER_BIDDER
     * becomes the string "USAGE_TYPE_HEADER_BIDDER", and any other constant becomes
     * "USAGE_TYPE_UNKNOWN".
     */
    fun toUsageTypeName(usageType: AdNetworkTypes.UsageType): String {
        return when (usageType) {
            AdNetworkTypes.UsageType.USAGE_TYPE_TRADITIONAL -> AdMetadataProto.UsageType.USAGE_TYPE_TRADITIONAL.name
            AdNetworkTypes.UsageType.USAGE_TYPE_HEADER_BIDDER -> AdMetadataProto.UsageType.USAGE_TYPE_HEADER_BIDDER.name
            else -> AdMetadataProto.UsageType.USAGE_TYPE_UNKNOWN.name
        }
    }

    override fun logLoaded(
        adUnitId: String,
        unitFormat: AdMetadataProto.AdUnitFormat,
        placementId: String,
        requestId: String,
        usageType: AdNetworkTypes.UsageType,
        loadTimeMs: Long
    ) {
        val extras = HashMap<String, String>()
        extras["USAGE_TYPE"] = toUsageTypeName(usageType)

        val intExtras = HashMap<String, Int>()
        // loadTimeMs goes through TimeUtils.elapsedMillis before toInt(). The result must fit in
        // an Int, since toInt() keeps only the low 32 bits of the Long.
        intExtras["AD_UNIT_LOADED_TIME_MS"] = TimeUtils.elapsedMillis(loadTimeMs).toInt()

        when (unitFormat) {
            AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL -> sendEvent(adUnitId,AdEventProto.AdEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOADED, placementId, requestId, extras, intExtras)
            AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_REWARDED -> sendEvent(adUnitId,AdEventProto.AdEventType.EVENT_TYPE_REWARDED_ADUNIT_LOADED, placementId, requestId, extras, intExtras)
            else -> {}
        }
    }

    override fun logLoadFailed(
        adUnitId: String,
        unitFormat: AdMetadataProto.AdUnitFormat,
        placementId: String,
        requestId: String,
        error: LoadError,
        durationMs: Long
    ) {
        val extras = HashMap<String, String>()
        extras["ERROR_TYPE"] = error.toString()

        val intExtras = HashMap<String, Int>()
        // Follows the same timing pattern as logLoaded: durationMs is passed through
        // TimeUtils.elapsedMillis and narrowed to Int.
        intExtras["AD_UNIT_FAILED_TO_LOAD_TIME_MS"] = TimeUtils.elapsedMillis(durationMs).toInt()

        when (unitFormat) {
            AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL -> sendEvent(adUnitId,AdEventProto.AdEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED, placementId, requestId, extras, intExtras)
            AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_REWARDED -> sendEvent(adUnitId,AdEventProto.AdEventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED, placementId, requestId, extras, intExtras)
            else -> {}
        }
    }

    override fun logAdapterInitSucceeded(
        adUnitId: String,
        placementId: String,
        network: AdNetworkTypes.AdNetwork?,
        adapterName: String,
        adapterVersion: String,
        sdkVersion: String,
        extras: Map<String, String>?,
        initTimeMs: Long
    ) {
        val extrasMap = HashMap<String, String>()
        if (network != null) {
            extrasMap["AD_NETWORK_NAME"] = toAdNetworkName(network)
        }
        extrasMap["ADAPTER_NAME"] = adapterName
        extrasMap["ADAPTER_VERSION"] = adapterVersion
        extrasMap["AD_NETWORK_SDK_VERSION"] = sdkVersion
        if (extras != null) {
            extrasMap.putAll(extras)
        }
        val intExtras = HashMap<String, Int>()
        // Unlike the load and show methods, initTimeMs is narrowed directly without
        // TimeUtils.elapsedMillis, so the caller's value is sent as given within Int range.
        intExtras["SDK_INIT_TIME_MS"] = initTimeMs.toInt()
        sendEvent(adUnitId, AdEventProto.AdEventType.EVENT_TYPE_ADAPTER_INIT_SUCCESS, placementId, null, extrasMap, intExtras)
    }

    override fun logAdapterInitFailed(
        adUnitId: String,
        placementId: String,
        network: AdNetworkTypes.AdNetwork?,
        adapterName: String,
        adapterVersion: String,
        sdkVersion: String,
        extras: Map<String, String>?,
        initTimeMs: Long,
        exception: String?,
        error: AdapterInitializationError
    ) {
        val extrasMap = HashMap<String, String>()

        if (network != null) {
            extrasMap["AD_NETWORK_NAME"] = toAdNetworkName(network)
        }
        extrasMap["ADAPTER_NAME"] = adapterName
        extrasMap["ADAPTER_VERSION"] = adapterVersion
        extrasMap["AD_NETWORK_SDK_VERSION"] = sdkVersion
        // This is set before caller extras are merged, so an ADAPTER_INITIALIZATION_ERROR key in
        // extras replaces it.
        extrasMap["ADAPTER_INITIALIZATION_ERROR"] = error.toString()

        if (extras != null) {
            extrasMap.putAll(extras)
        }

        // ERROR_MESSAGE is set after the merge, so a non-null exception wins over any
        // ERROR_MESSAGE in extras. A null one leaves the caller's value, if there is one.
        if (exception != null) {
            extrasMap["ERROR_MESSAGE"] = exception
        }

        val intExtras = HashMap<String, Int>()
        intExtras["SDK_INIT_TIME_MS"] = initTimeMs.toInt()
        sendEvent(
            adUnitId,
            AdEventProto.AdEventType.EVENT_TYPE_ADAPTER_INIT_FAILED,
            placementId,
            null,
            extrasMap,
            intExtras
        )
    }

    /**
     * The url parameter shadows the class field: it only becomes the URL extra, while sendEvent
     * still posts to the reporter's own url.
     */
    override fun logInstantiationServiceHttpError(adUnitId: String, placementId: String, url: String, statusCode: Int) {
        val intExtras = HashMap<String, Int>()
        intExtras["STATUS_CODE"] = statusCode
        val extras = HashMap<String, String>()
        extras["URL"] = url
        sendEvent(
            adUnitId,
            AdEventProto.AdEventType.EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR,
            placementId,
            null,
            extras, intExtras
        )
    }

    /**
     * Sends only the total waterfall length; logWaterfallLoadedDepth below adds the depth that was reached.
     */
    override fun logWaterfallTotalDepth(
        adUnitId: String,
        placementId: String,
        requestId: String,
        waterfallId: String,
        totalLength: Int
    ) {
        // The waterfall id goes as a string extra and the length as an int extra, so a length of 0
        // is still reported while an empty waterfallId is dropped by sendEvent.
        val extras = HashMap<String, String>()
        extras["WATERFALL_ID"] = waterfallId
        val intExtras = HashMap<String, Int>()
        intExtras["WATERFALL_TOTAL_LENGTH"] = totalLength
        sendEvent(
            adUnitId,
            AdEventProto.AdEventType.EVENT_TYPE_WATERFALL_TOTAL_DEPTH,
            placementId,
            requestId,
            extras,
            intExtras
        )
    }

    override fun logWaterfallLoadedDepth(
        adUnitId: String,
        placementId: String,
        requestId: String,
        waterfallId: String,
        totalLength: Int,
        loadedDepth: Int
    ) {
        val extras = HashMap<String, String>()
        extras["WATERFALL_ID"] = waterfallId
        val intExtras = HashMap<String, Int>()
        intExtras["WATERFALL_TOTAL_LENGTH"] = totalLength
        // Repeats WATERFALL_TOTAL_LENGTH alongside the depth, so this event alone carries both
        // numbers, for example total 5 and depth 3.
        intExtras["WATERFALL_LOADED_DEPTH"] = loadedDepth
        sendEvent(
            adUnitId,
            AdEventProto.AdEventType.EVENT_TYPE_WATERFALL_LOADED_DEPTH,
            placementId,
            requestId,
            extras,
            intExtras
        )
    }

    /**
     * As in logInstantiationServiceHttpError, url here is only an extra and does not change where
     * the event is posted.
     */
    override fun logTrackingServiceHttpError(
        adUnitId: String,
        placementId: String,
        requestId: String,
        url: String,
        errorMessage: String,
        statusCode: Int
    ) {
        val extras = HashMap<String, String>()
        extras["URL"] = url
        extras["ERROR_MESSAGE"] = errorMessage
        val intExtras = HashMap<String, Int>()
        intExtras["STATUS_CODE"] = statusCode
        sendEvent(
            adUnitId,
            AdEventProto.AdEventType.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR,
            placementId,
            requestId,
            extras,
            intExtras
        )
    }

    override fun logAdapterLoadFailed(
        adUnitId: String,
        placementId: String,
        lineItemId: String,
        requestId: String,
        adapterName: String,
        error: AdapterLoadError,
        message: String,
        durationMs: Long
    ) {
        // Every string here comes from the caller; if the message or line item id is empty,
        // sendEvent drops that key before sending.
        val extras = HashMap<String, String>()
        extras["ERROR_TYPE"] = error.toString()
        extras["ERROR_MESSAGE"] = message
        extras["ADAPTER_NAME"] = adapterName
        extras["LINE_ITEM_ID"] = lineItemId

        val intExtras = HashMap<String, Int>()
        intExtras["ADAPTER_FAILED_TO_LOAD_TIME_MS"] = TimeUtils.elapsedMillis(durationMs).toInt()

        sendEvent(
            adUnitId,
            AdEventProto.AdEventType.EVENT_TYPE_ADAPTER_LOAD_FAILED,
            placementId,
            requestId,
            extras,
            intExtras
        )
    }

    override fun logShowRequested(
        adUnitId: String,
        unitFormat: AdMetadataProto.AdUnitFormat,
        placementId: String,
        requestId: String,
        usageType: AdNetworkTypes.UsageType,
        loadToShowTimeMs: Long
    ) {
        val extras = HashMap<String, String>()
        extras["USAGE_TYPE"] = toUsageTypeName(usageType)

        val intExtras = HashMap<String, Int>()
        // loadToShowTimeMs goes through TimeUtils.elapsedMillis like the load durations. Both maps
        // are built before the format check and go unused for other formats.
        intExtras["AD_UNIT_LOADED_TO_SHOW_TIME_MS"] = TimeUtils.elapsedMillis(loadToShowTimeMs).toInt()

        when (unitFormat) {
            AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL -> sendEvent(adUnitId,AdEventProto.AdEventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW, placementId, requestId, extras, intExtras)
            AdMetadataProto.AdUnitFormat.AD_UNIT_FORMAT_REWARDED -> sendEvent(adUnitId,AdEventProto.AdEventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW, placementId, requestId, extras, intExtras)
            else -> {}
        }
    }
}
