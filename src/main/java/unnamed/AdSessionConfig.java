package unnamed;

/** The volume settings of the OMID sessions: the level is the stream volume over its maximum, within 0..1. */
public class AdSessionConfig implements LoadListener {

    @Override
    public float toLevel(int volume, int maxVolume) {
        if (maxVolume <= 0 || volume <= 0) {
            return 0.0f;
        }
        float level = (float) volume / (float) maxVolume;
        return level > 1.0f ? 1.0f : level;
    }
}
