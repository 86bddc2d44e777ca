package unnamed;

public interface AdLoaderListener {
    void onLoadFinished(AdPresenter3 presenter);
}
