/*
 * Receives a new volume level as a float.
 */
package unnamed;

public interface VolumeListener {
	public void onVolumeChanged(float volume);
}
