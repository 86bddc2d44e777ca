/*
 * Callback reporting success, or failure with an error text.
 */
package unnamed;

public interface WithdrawCallback {
    void onDone();
    void onFailure(String error);
}
