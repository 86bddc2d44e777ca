package unnamed;

/** Makes the volume settings the device-volume observer works with (see OmidManager.initialize). */
public class SessionFactory {

    public AdSessionConfig createConfig() {
        return new AdSessionConfig();
    }
}
