/*
 * Tries the line items of one waterfall in order on an executor thread, stopping at the first that
 * fills. For each item it picks an adapter, starts a load into an AdLoadWaiter and blocks on its
 * latch for up to timeoutMillis. Per-item outcomes go to the AdLoadCallback and depth metrics to
 * the AdEventLogger; if nothing fills, the callback gets one NO_FILL failure at the end.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.logger.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class WaterfallLoader {
    public AdEventLogger reporter;
    public final String auctionId;
    public final String waterfallId;
    public final String placementId;
    public AdapterFactory adapterFactory;
    public ItemGroup request;
    /**
     * Kept so an interrupted wait can cancel the running waterfall.
     */
    public Future<?> loadTask;
    public long timeoutMillis;
    public ExecutorService executor;
    public long requestStartTime = 0;

    /**
     * Constructs WaterfallLoader.
     *
     * @param itemGroup     list of line items in the waterfall
     * @param ads           adapter factory
     * @param executor      to execute on iteration load ad
     * @param timeoutMillis any iteration at the waterfall will be failed by timeout
     */
    public WaterfallLoader(ItemGroup itemGroup, AdapterFactory ads, ExecutorService executor,
                           long timeoutMillis, AdEventLogger reporter, String placementId,
                           String auctionId, String waterfallId) {
        request = itemGroup;
        adapterFactory = ads;
        this.timeoutMillis = timeoutMillis;
        this.executor = executor;
        this.reporter = reporter;
        this.placementId = placementId;
        this.auctionId = auctionId;
        this.waterfallId = waterfallId;
    }

    /**
     * Start waterfall load procedure.
     *
     * @param callback to notify caller
     */
    public void start(AdLoadCallback callback) {
        // Returns at once; all line-item work and callbacks run on the executor thread.
        loadTask = executor.submit(() -> runWaterfall(callback));
    }

    /**
     * Internal loading procedure.
     */
    private void runWaterfall(AdLoadCallback callback) {
        // Total depth is logged before any item is tried, so it is reported even when the
        // waterfall ends with no fill.
        int totalRequests = request.items.size();

        reporter.logWaterfallTotalDepth(auctionId, placementId, waterfallId, request.title,
                totalRequests);

        for (int index = 0; index < totalRequests; index++) {
            AuctionRequest auctionRequest = request.items.get(index);
            boolean successfulResult = false;
            try {
                // Each item is announced before its adapter lookup; a missing adapter, timeout,
                // unfilled result or thrown exception then reports onLineItemFailed for it.
                callback.onLineItemLoading(auctionRequest.requestId, auctionRequest.placementId, auctionRequest.usageType);

                // Reset for every item and passed to the adapter-failure report below.
                requestStartTime = SystemClock.elapsedRealtime();
                final NetworkAdapter adapter = findAdapter(auctionRequest);

                // No adapter could be made for the listed network ids, so this item is skipped and
                // the loop moves on.
                if (adapter == null) {
                    final String adapterListString = TextUtils.join(", ", auctionRequest.networkIds);
                    reporter.logAdapterLoadFailed(auctionId, placementId, auctionRequest.requestId,
                            waterfallId, auctionRequest.placementId,
                            AdapterLoadError.ADAPTER_NOT_FOUND,
                            "No valid adapter from list " + adapterListString + " was found!",
                            requestStartTime);
                    Logger.severe("No valid adapter from list " + adapterListString + " was found!");
                    callback.onLineItemFailed(auctionRequest.requestId, auctionRequest.placementId, auctionRequest.usageType);
                    continue;
                }

                AdLoadWaiter<Object> lineCallback = new AdLoadWaiter<>(timeoutMillis);

                adapter.load(lineCallback, auctionRequest.extras);

                boolean completed = false;

                try {
                    // Blocks this worker until the waiter's latch opens or its timeout passes;
                    // completed is false on timeout.
                    completed = lineCallback.loadLatch.await(lineCallback.timeoutMs, TimeUnit.MILLISECONDS);
                } catch (InterruptedException ex) {
                    Logger.severe("Waterfall service thread was interrupted: ", ex);
                    // An interrupt cancels the whole task and leaves the loop, so control falls
                    // through to the NO_FILL report below.
                    loadTask.cancel(true);
                    break;
                }

                if (!completed) {
                    callback.onLineItemFailed(auctionRequest.requestId, auctionRequest.placementId, auctionRequest.usageType);
                    final String failedMessage = "Line item: " + auctionRequest.networkIds.toString() + " with values " + auctionRequest.extras.toString() + " failed to load because of timeout.";

                    // The waiter is told of the timeout only after the caller has already received
                    // the failed event.
                    lineCallback.onLoadFailed(AdapterLoadError.WATERFALL_LOAD_TIMEOUT, failedMessage);
                    continue;
                }

                // Check if the line item was successfully filled
                if (lineCallback.finished) {
                    callback.onAdLoaded(lineCallback.result, auctionRequest.requestId, auctionRequest.placementId, auctionRequest, auctionRequest.usageType);
                    successfulResult = true;
                } else {
                    // The latch opened but the waiter is not finished, which is treated as an
                    // unfilled item.
                    Logger.info("Line item: " + auctionRequest.networkIds.toString() + " with values " + auctionRequest.extras.toString() + " failed to load.");
                    callback.onLineItemFailed(auctionRequest.requestId, auctionRequest.placementId, auctionRequest.usageType);
                }
            } catch (Exception e) {
                // An exception fails only this item; the loop continues with the next.
                callback.onLineItemFailed(auctionRequest.requestId, auctionRequest.placementId, auctionRequest.usageType);
                Logger.severe(e);
            }

            if (successfulResult) {
                // Depth is 1-based: with 4 items and the third filling, index 2 is logged as
                // request 3 of 4, and the method returns without the NO_FILL report.
                int requestNumber = index + 1;
                reporter.logWaterfallLoadedDepth(auctionId, placementId, waterfallId,
                        request.title, totalRequests, requestNumber);
                return;
            }
        }
        callback.onLoadFailed(LoadError.NO_FILL, "No line item filled!");
    }

    /**
     * Tries the network ids in order; the first create call that does not throw decides the
     * result, even a null one. Each caught reflection or cast failure is logged and the next id is
     * tried; null comes back when the list is empty or every id fails.
     */
    public NetworkAdapter findAdapter(AuctionRequest auctionRequest) {
        for (String networkId : auctionRequest.networkIds) {
            try {
                return adapterFactory.create(networkId);
            } catch (ClassCastException | ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                Logger.fine("IWaterfallAdapterFactory.getAdapter(" + networkId + ") failed with exception " + e.getMessage());
            }
        }
        return null;
    }
}
