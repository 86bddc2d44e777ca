/*
 * Holds the SDK version string given at construction and returns it unchanged.
 */
package mediation.sdk.internal;

public class SdkConfig {
    private final String version;

    public SdkConfig(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
