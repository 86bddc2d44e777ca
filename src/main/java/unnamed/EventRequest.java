package unnamed;

/**
 * A custom event (512/513 and the others Tracker makes): its parameters are put on it, then send() passes it
 * through the dispatcher's listeners to the ServiceManager, which queues it by the policy's route.
 */
public class EventRequest extends EventBuilder<EventRequest> {

    public EventRequest(int id, String name) {
        super(id, name);
    }

    public void send() {
        deliver(this);
        Tracker tracker = Tracker.getInstance();
        if (tracker != null && this instanceof AdEventListener2) {
            tracker.removeListener((AdEventListener2) this);
        }
    }

    /** A kept (sampled) event gets the listeners' fields and goes to the queue its route names. */
    static void deliver(EventBuilder event) {
        Tracker tracker = Tracker.getInstance();
        if (tracker == null || tracker.getTracker() == null || !event.shouldSample()) {
            return;
        }
        ConfigManager config = tracker.getTracker();
        event.report();
        config.getDispatcher().dispatchEventAfter(event);
        ServiceManager.getInstance(config.getContext()).dispatchEvent(event);
    }
}
