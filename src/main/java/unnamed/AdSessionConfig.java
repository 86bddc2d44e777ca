/*
 * Subclass of VolumeCalculator that adds nothing of its own.
 */
package unnamed;

public class AdSessionConfig extends VolumeCalculator {
}
