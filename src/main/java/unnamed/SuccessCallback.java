/*
 * Single-method callback called on success with an integer id and a boolean isCache flag.
 */
package unnamed;

public interface SuccessCallback {
    void onSuccess(int id, boolean isCache);
}
