package unnamed;

/** The tracked custom event that Tracker creates and keeps in its event store until it is sent or stopped. */
public class AdEventListener2 extends EventRequest {

    public AdEventListener2(int id, String name) {
        super(id, name);
    }

    // A custom event has no duration: pausing or resuming it changes nothing.
    public static void pause(AdEventListener2 event) {
    }

    public static void resume(AdEventListener2 event) {
    }

    /** Drops the event without sending it. */
    public static void stop(AdEventListener2 event) {
        Tracker tracker = Tracker.getInstance();
        if (tracker != null) {
            tracker.removeListener(event);
        }
    }
}
