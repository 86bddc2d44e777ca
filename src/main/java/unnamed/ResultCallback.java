package unnamed;

public interface ResultCallback {
    void onLoaded(String result);

    void onFailed(String reason);
}
