package unnamed;

import android.content.Context;
import android.os.Message;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;

/**
 * An upload task of the ServiceManager: it stores events in its queue (saveEvent), tells when it wants
 * to upload (getTimeoutMillis, -1 for never) and uploads a batch (dispatch). A batch that reached the
 * server is removed from the store (message 6) and the next upload is scheduled; one that did not has its send
 * attempts counted (message 8) and waits for the next trigger (a new event, a network change, the background).
 */
abstract class AbstractAdLoader {
    /**
     * This is the count that getBatch reports, and all its other metrics are zero.
     */
    private static final int BATCH_SIZE = 50;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected final Context context;
    protected final ServiceManager manager;
    /**
     * Both flags are cleared when the upload result arrives.
     */
    boolean pending;
    boolean loading;

    private final AdMetrics batch = new AdMetrics() {
        @Override
        public long getStartMillis() {
            return 0;
        }

        @Override
        public long getEndMillis() {
            return 0;
        }

        @Override
        public long getDurationMillis() {
            return 0;
        }

        @Override
        public int getCount() {
            return BATCH_SIZE;
        }

        @Override
        public int getHeight() {
            return 0;
        }

        @Override
        public int getWidth() {
            return 0;
        }
    };

    AbstractAdLoader(Context context, ServiceManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public abstract long getTimeoutMillis();

    abstract void saveEvent(org.json.JSONObject json);

    void resetLoading() {
        loading = false;
    }

    AdMetrics getBatch() {
        return batch;
    }

    AdCache getStorage() {
        return manager.getStorage();
    }

    /**
     * Read again from the loaded config on every upload.
     */
    String getUploadUrl() {
        return ConfigLoader.loadConfig(context).optString(Strings.decode(""));
    }

    void dispatch(final List<AdItem> items) {
        // Marks an upload as in flight until onUploaded clears it.
        pending = true;
        JSONArray array = new JSONArray();
        EventDispatcher dispatcher = Tracker.getInstance().getConfigManager().getDispatcher();
        for (AdItem item : items) {
            // Every item goes to the dispatcher before the upload starts, whatever the upload's
            // result.
            dispatcher.dispatchMessage(item);
            array.put(item.getJsonData());
        }
        try {
            // An unusable URL makes the builder throw IllegalArgumentException, which is treated
            // below as a failed upload.
            Request request = new Request.Builder().url(getUploadUrl())
                    .post(RequestBody.create(array.toString(), JSON)).build();
            // A new client is made for each upload, and its callbacks run on OkHttp's threads, not
            // the caller's.
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onUploaded(items, false);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing frees the connection, and the status code stays readable, so
                    // isSuccessful still works after it.
                    response.close();
                    // Any status outside 200 to 299 counts as a failed upload, the same as a
                    // network error.
                    onUploaded(items, response.isSuccessful());
                }
            });
        } catch (IllegalArgumentException e) {
            DebugLog.logError(Tracker.version, e);
            onUploaded(items, false);
        }
    }

    private void onUploaded(List<AdItem> items, boolean success) {
        EventHandler handler = manager.getEventHandler();
        // The items list travels as the message's obj, so the handler receives this same list.
        handler.sendMessage(Message.obtain(handler, success ? 6 : 8, items));
        pending = false;
        loading = false;
        if (success) {
            manager.flush();
        }
    }
}
