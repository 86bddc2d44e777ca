/*
 * Request factory that always reports enabled and puts every event in the DEFAULT queue, whatever
 * the builder holds.
 */
package unnamed;

public class DefaultPolicy implements AdRequestFactory {

    public boolean isEnabled() {
        return true;
    }

    @Override
    public ConfigKeys create(EventBuilder builder) {
        return ConfigKeys.DEFAULT;
    }
}
