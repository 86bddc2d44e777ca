package unnamed;

public interface ResponseListener {
    void onResult(ResponseData responseData);
}
