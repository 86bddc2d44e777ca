/*
 * Fetches remote placement configuration by POSTing JSON with the requested ids, package name,
 * version code and country, then applies the reply. init must run first to store the application
 * context; before that, resetTasks and applyConfig do nothing. The request runs inside
 * MainThreadExecutor.execute, and its result is posted back with MainThreadExecutor.post. On
 * success the posted work updates RemoteConfigCache, then both outcomes clear the running flag and
 * notify ResultDispatcher listeners.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskManager {
    public static final TaskManager instance = new TaskManager();
    /**
     * Set when a fetch starts and cleared once its result, success or failure, has been handled.
     */
    public static volatile boolean running;

    private static final String logTag = StringDecoder2.decode("");
    private static final String serverUrl = StringDecoder2.decode("");
    private static final String idsKey = StringDecoder2.decode("");
    private static final String packageKey = StringDecoder2.decode("");
    private static final String versionKey = StringDecoder2.decode("");
    private static final String countryKey = StringDecoder2.decode("");

    private final OkHttpClient client = new OkHttpClient();
    private Context context;
    /**
     * Only the first fetch after construction is marked first; fetch reads and clears this before
     * queuing any work.
     */
    private boolean firstFetch = true;

    public void init(Context context, PrefsStore prefs) {
        this.context = context.getApplicationContext();
    }

    public void resetTasks() {
        if (context != null) {
            // Full fetch: every id in the placement config, with full set to true. applyConfig
            // instead sends one id with full false.
            fetch(PlacementConfig.getInstance(context).idArray, true);
        }
    }

    public void applyConfig(int id) {
        if (context != null) {
            fetch(new int[]{id}, false);
        }
    }

    private void fetch(int[] ids, boolean full) {
        running = true;
        // Copied into a local before the async work, so the posted update sees this call's value
        // and not a later one.
        boolean first = firstFetch;
        firstFetch = false;
        MainThreadExecutor.execute(() -> {
            try {
                JSONObject reply = request(ids);
                MainThreadExecutor.post(() -> {
                    RemoteConfigCache.getInstance().updateItems(context, reply, true, full, first);
                    running = false;
                    ResultDispatcher.getInstance().dispatch(true, "");
                });
            } catch (IOException | JSONException | RuntimeException e) {
                // A failed fetch is logged, then reported to listeners with success false and the
                // exception text as the message.
                DebugLog.warn(logTag, String.valueOf(e));
                MainThreadExecutor.post(() -> {
                    running = false;
                    ResultDispatcher.getInstance().dispatch(false, String.valueOf(e));
                });
            }
        });
    }

    private JSONObject request(int[] ids) throws IOException, JSONException {
        JSONArray idList = new JSONArray();
        for (int id : ids) {
            idList.put(id);
        }
        JSONObject body = new JSONObject();
        body.put(idsKey, idList);
        body.put(packageKey, context.getPackageName());
        body.put(versionKey, AppInfo.getVersionCode(context, context.getPackageName()));
        body.put(countryKey, CountryHolder.getCountry());
        Request request = new Request.Builder()
                .url(serverUrl)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        // try-with-resources closes the response even when reading or parsing the body throws.
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx status or a missing body becomes an IOException carrying the status code,
            // such as "404".
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException(String.valueOf(response.code()));
            }
            return new JSONObject(response.body().string());
        }
    }
}
