package unnamed;

/** An ad object that shows itself and frees its resources on release. */
public interface ReleasableAd {
    void display();

    void release();
}
