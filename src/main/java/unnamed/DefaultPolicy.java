package unnamed;

/** The default route: tracking is on, and every event goes to the default queue. */
public class DefaultPolicy implements AdRequestFactory {

    public boolean isEnabled() {
        return true;
    }

    @Override
    public ConfigKeys create(EventBuilder builder) {
        return ConfigKeys.DEFAULT;
    }
}
