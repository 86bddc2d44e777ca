package unnamed;

/** Told when a network loader has finished, whatever the outcome (loaded, failed, invalid, timed out). */
public interface AdLoaderListener {
    void onLoadFinished(AdPresenter3 presenter);
}
