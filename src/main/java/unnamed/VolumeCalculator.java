/*
 * Maps current over max to a level from 0 to 1: 7 of 15 gives about 0.47, and anything above max
 * is capped at 1.
 */
package unnamed;

public class VolumeCalculator {
    public float toVolumeLevel(int current, int max) {
        if (max <= 0 || current <= 0) {
            return 0f;
        }
        return Math.min(1f, (float) current / max);
    }
}
