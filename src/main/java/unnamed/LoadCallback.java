/*
 * Callback interface with a completion hook and an error hook that takes a code and a message.
 */
package unnamed;

public interface LoadCallback {

    public void onComplete();

    void onError(int errorCode, String errorMsg);
}
