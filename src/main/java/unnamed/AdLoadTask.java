package unnamed;

/** An ad load that a ManagedRef holds: it reports its event when the ref is released and frees itself on destroy. */
public interface AdLoadTask {
    void trackEvent();

    void release();
}
