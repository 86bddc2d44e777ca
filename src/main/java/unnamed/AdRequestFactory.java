/*
 * Builds a ConfigKeys value from an EventBuilder.
 */
package unnamed;

public interface AdRequestFactory {
    ConfigKeys create(EventBuilder builder);
}
