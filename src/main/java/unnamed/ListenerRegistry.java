/*
 * Process-wide singleton that exposes a register(id, controller) entry point.
 */
package unnamed;

public class ListenerRegistry {
    private static final ListenerRegistry instance = new ListenerRegistry();

    public static ListenerRegistry getInstance() {
        return instance;
    }

    public void register(int id, AdController module) {
    }
}
