/*
 * Sends three kinds of custom analytics events: a slow item with its id and time, a batch report
 * with ids, id-to-SDK pairs, SDK ids and two flags, and an other-type report with a reason. Each
 * public method asks newEvent for an event, puts string fields under keys decoded once at class
 * load, and sends it. When Tracker has no instance the report is dropped without error.
 */
package unnamed;

public class ReportSender {
    /**
     * Event names and field keys are decoded here once, when the class loads, and reused by every
     * report.
     */
    private static final String slowEvent = EventStringHelper.decode("");
    private static final String batchEvent = EventStringHelper.decode("");
    private static final String otherEvent = EventStringHelper.decode("");
    private static final String idKey = EventStringHelper.decode("");
    private static final String timeKey = EventStringHelper.decode("");
    private static final String pairsKey = EventStringHelper.decode("");
    private static final String sdksKey = EventStringHelper.decode("");
    private static final String fullKey = EventStringHelper.decode("");
    private static final String firstKey = EventStringHelper.decode("");
    private static final String typeKey = EventStringHelper.decode("");
    private static final String idsKey = EventStringHelper.decode("");
    private static final String reasonKey = EventStringHelper.decode("");

    public static void reportSlowItem(String id, String ms) {
        CustomEvent event = newEvent(slowEvent);
        if (event != null) {
            event.put(idKey, id);
            event.put(timeKey, ms);
            event.send();
        }
    }

    /**
     * The two flags go out as "true" or "false", since each field value is a string.
     */
    public static void reportBatch(String ids, String idSdkPairs, String sdkIds, boolean full, boolean first) {
        CustomEvent event = newEvent(batchEvent);
        if (event != null) {
            event.put(idsKey, ids);
            event.put(pairsKey, idSdkPairs);
            event.put(sdksKey, sdkIds);
            event.put(fullKey, String.valueOf(full));
            event.put(firstKey, String.valueOf(first));
            event.send();
        }
    }

    public static void reportOther(String type, String ids, String reason) {
        CustomEvent event = newEvent(otherEvent);
        if (event != null) {
            event.put(typeKey, type);
            event.put(idsKey, ids);
            event.put(reasonKey, reason);
            event.send();
        }
    }

    /**
     * Returns null when Tracker.getInstance() is null, and each caller then skips its report.
     */
    private static CustomEvent newEvent(String name) {
        Tracker tracker = Tracker.getInstance();
        return tracker == null ? null : tracker.newEvent(name);
    }
}
