package unnamed;

public class CustomEvent extends EventRequest {

    public CustomEvent(int id, String name) {
        super(id, name);
    }

    // A custom event has no duration: pausing or resuming it changes nothing.
    public static void pause(CustomEvent event) {
    }

    public static void resume(CustomEvent event) {
    }

    /**
     * Only detaches the event from the tracker; without a tracker, nothing happens.
     */
    public static void stop(CustomEvent event) {
        Tracker tracker = Tracker.getInstance();
        if (tracker != null) {
            tracker.removeListener(event);
        }
    }
}
