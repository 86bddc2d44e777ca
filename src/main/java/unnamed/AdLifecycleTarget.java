package unnamed;

/** An ad that starts and stops with its wrapper. */
public interface AdLifecycleTarget {
    void start();

    void stop();
}
