package unnamed;

/** An ad object that frees its resources on release. */
public interface AdObject {
    void release();
}
