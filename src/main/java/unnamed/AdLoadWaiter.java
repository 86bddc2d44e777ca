/*
 * Holds a single-use latch, a timeout and a result slot for waiting on one ad load.
 */
package unnamed;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.logger.Logger;

import java.util.concurrent.CountDownLatch;

public class AdLoadWaiter<T> {
    public boolean finished;
    public final CountDownLatch loadLatch;
    public long timeoutMs;
    public T result;

    public AdLoadWaiter(long timeoutMs) {
        this.loadLatch = new CountDownLatch(1);
        this.timeoutMs = timeoutMs;
        this.finished = false;
    }

    /**
     * A failure only logs and releases the latch; finished and result stay as they were.
     */
    public void onLoadFailed(AdapterLoadError error, String errorMsg) {
        Logger.info(error + ": " + errorMsg);
        loadLatch.countDown();
    }

}
