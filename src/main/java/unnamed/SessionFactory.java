/*
 * Returns a new AdSessionConfig on each call, never a shared one.
 */
package unnamed;

public class SessionFactory {

    public AdSessionConfig createConfig() {
        return new AdSessionConfig();
    }
}
