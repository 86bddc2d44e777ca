package unnamed;

/** Turns a stream volume into the 0..1 level that LoadWorker reports. */
public interface LoadListener {
    float toLevel(int volume, int maxVolume);
}
