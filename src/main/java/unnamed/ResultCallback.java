package unnamed;

public interface ResultCallback {
    void onFailure(String reason);

    void onResponse(String result);
}
