/*
 * Exposes a mutable retry counter alongside the maximum retries allowed.
 */
package unnamed;

public interface RetryState {

    public void setRetryCount(int count);

    public int getRetryCount();

    public int getMaxRetries();

}
