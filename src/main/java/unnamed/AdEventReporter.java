/*
 * Builds analytics event requests, all of one event type, for each stage of an ad's life, plus
 * page show and click events; callers send them, as AdContext does. Most builders start from a
 * common base carrying the placement id, style name and unit, then add fields. Richer events
 * extend simpler ones, so an error or playback event holds every show field.
 */
package unnamed;

import com.im.fox.ad.style.Style;
import com.melbelio.im.ad.AdStringHelper;

import java.util.Map;

public final class AdEventReporter {
    static final int AD_EVENT = 511;

    private AdEventReporter() {
    }

    /**
     * The placement field is added only when a request is given. A null style becomes an empty
     * name, while the unit goes in as given.
     */
    private static EventRequest event(AdRequestBuilder request, Style style, String unit) {
        EventRequest e = new EventRequest(AD_EVENT, AdStringHelper.decode(""));
        if (request != null) {
            e.put(AdStringHelper.decode(""), request.getPlacementId());
        }
        e.put(AdStringHelper.decode(""), style == null ? "" : style.getName());
        e.put(AdStringHelper.decode(""), unit);
        return e;
    }

    /**
     * Records the source's runtime class name, or empty text for null, together with the elapsed
     * duration.
     */
    private static EventRequest withSource(EventRequest e, Object source, long duration) {
        e.put(AdStringHelper.decode(""), source == null ? "" : source.getClass().getName());
        e.put(AdStringHelper.decode(""), duration);
        return e;
    }

    /**
     * Carries no source class, unlike the show events; it adds duration, placement, request id,
     * channel tag and session id to the base.
     */
    public static EventRequest createDisplayTimeEvent(AdRequestBuilder request, Style style, String unit, long duration,
                                                      String placement, String requestId, String channelTag, String sessionId) {
        EventRequest e = event(request, style, unit);
        e.put(AdStringHelper.decode(""), duration);
        e.put(AdStringHelper.decode(""), placement);
        e.put(AdStringHelper.decode(""), requestId);
        e.put(AdStringHelper.decode(""), channelTag);
        e.put(AdStringHelper.decode(""), sessionId);
        return e;
    }

    public static EventRequest createLoadStartEvent(AdRequestBuilder request, Style style, String unit) {
        return event(request, style, unit);
    }

    public static EventRequest createShowEvent(AdRequestBuilder request, Style style, String unit, Object source,
                                               long duration, String placement, String requestId) {
        EventRequest e = withSource(event(request, style, unit), source, duration);
        e.put(AdStringHelper.decode(""), placement);
        e.put(AdStringHelper.decode(""), requestId);
        return e;
    }

    public static EventRequest createPlaybackStartEvent(AdRequestBuilder request, Style style, String unit, Object source,
                                                        long duration, String placement, String requestId,
                                                        String channelTag, String sessionId, String traceId) {
        EventRequest e = createShowEvent(request, style, unit, source, duration, placement, requestId);
        e.put(AdStringHelper.decode(""), channelTag);
        e.put(AdStringHelper.decode(""), sessionId);
        e.put(AdStringHelper.decode(""), traceId);
        return e;
    }

    public static EventRequest createFailedLoadEvent(AdRequestBuilder request, Style style, String unit, Object source,
                                                     long duration, String placement, String requestId,
                                                     String channelTag, String sessionId) {
        EventRequest e = createShowEvent(request, style, unit, source, duration, placement, requestId);
        e.put(AdStringHelper.decode(""), channelTag);
        e.put(AdStringHelper.decode(""), sessionId);
        return e;
    }

    /**
     * Delegates entirely to createFailedLoadEvent, so both yield the same fields.
     */
    public static EventRequest createImpressionEvent(AdRequestBuilder request, Style style, String unit, Object source,
                                                     long duration, String placement, String requestId,
                                                     String channelTag, String sessionId) {
        return createFailedLoadEvent(request, style, unit, source, duration, placement, requestId, channelTag, sessionId);
    }

    /**
     * Its parameter order differs from the other builders, with unit before style.
     */
    public static EventRequest createTimeoutEvent(AdRequestBuilder request, String unit, Style style, long timeout) {
        EventRequest e = event(request, style, unit);
        e.put(AdStringHelper.decode(""), timeout);
        return e;
    }

    public static EventRequest createErrorEvent(AdRequestBuilder request, Style style, String unit, Object source,
                                                long duration, String message, String placement, String requestId) {
        EventRequest e = createShowEvent(request, style, unit, source, duration, placement, requestId);
        e.put(AdStringHelper.decode(""), message);
        return e;
    }

    /**
     * Has the source and message but, unlike createErrorEvent, no placement or request id.
     */
    public static EventRequest createFailureEvent(AdRequestBuilder request, Style style, String unit, Object source,
                                                  long duration, String message) {
        EventRequest e = withSource(event(request, style, unit), source, duration);
        e.put(AdStringHelper.decode(""), message);
        return e;
    }

    /**
     * Doesn't use the base builder. It puts the placement id as text and 1 for shown or 0 for
     * clicked, then copies each caller pair as its own field; a null map adds nothing.
     */
    public static EventRequest createPageEvent(int placementId, boolean shown, Map<String, String> statics) {
        EventRequest e = new EventRequest(AD_EVENT, AdStringHelper.decode(""));
        e.put(AdStringHelper.decode(""), String.valueOf(placementId));
        e.put(AdStringHelper.decode(""), shown ? 1 : 0);
        if (statics != null) {
            for (Map.Entry<String, String> entry : statics.entrySet()) {
                e.put(entry.getKey(), entry.getValue());
            }
        }
        return e;
    }
}
