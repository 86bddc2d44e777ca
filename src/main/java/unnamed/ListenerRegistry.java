package unnamed;

import java.util.HashMap;

/** Every ad module (AdController) by its loader id, as each registers itself when it is built. */
public class ListenerRegistry {
    private static final ListenerRegistry instance = new ListenerRegistry();

    private final HashMap<Integer, AdController> modules = new HashMap<>();

    public static ListenerRegistry getInstance() {
        return instance;
    }

    public synchronized void register(int id, AdController module) {
        modules.put(id, module);
    }

    public synchronized AdController get(int id) {
        return modules.get(id);
    }
}
