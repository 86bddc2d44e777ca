package unnamed;

public interface Callback2 {
    void onDone();
    void onFailure(String error);
}
