package unnamed;

public class AdEventListener2 extends EventRequest {

    public AdEventListener2(int id, String name) {
        super(id, name);
    }

    // A custom event has no duration: pausing or resuming it changes nothing.
    public static void pause(AdEventListener2 event) {
    }

    public static void resume(AdEventListener2 event) {
    }

    public static void stop(AdEventListener2 event) {
        Tracker tracker = Tracker.getInstance();
        if (tracker != null) {
            tracker.removeListener(event);
        }
    }
}
