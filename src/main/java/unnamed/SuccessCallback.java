package unnamed;

public interface SuccessCallback {
    void onSuccess(int result, boolean starting);
}
