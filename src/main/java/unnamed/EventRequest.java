/*
 * Sends an event: deliver checks that a Tracker with a ConfigManager exists and that the event
 * passes sampling. Only then does it report the event, give it to the dispatcher and pass it to
 * the ServiceManager.
 */
package unnamed;

public class EventRequest extends EventBuilder<EventRequest> {

    public EventRequest(int id, String name) {
        super(id, name);
    }

    public void send() {
        deliver(this);
        Tracker tracker = Tracker.getInstance();
        // A CustomEvent is removed from the tracker's listeners after sending, even when deliver
        // dropped it.
        if (tracker != null && this instanceof CustomEvent) {
            tracker.removeListener((CustomEvent) this);
        }
    }

    static void deliver(EventBuilder event) {
        Tracker tracker = Tracker.getInstance();
        // A missing tracker or config, or a failed sample, drops the event without any error.
        if (tracker == null || tracker.getConfigManager() == null || !event.shouldSample()) {
            return;
        }
        ConfigManager config = tracker.getConfigManager();
        event.report();
        config.getDispatcher().dispatchEventAfter(event);
        ServiceManager.getInstance(config.getContext()).dispatchEvent(event);
    }
}
