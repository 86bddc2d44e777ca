/*
 * Caches per-id config nodes parsed from JSON and tells registered callbacks when a node for their
 * id arrives. init reloads the persisted JSON for every id known to PlacementConfig and notifies
 * with cache=true. updateItems parses a fresh response, persists each item, notifies with
 * cache=false and then reports a summary. Readers look up by numeric id, and the name-based
 * variants first translate a name to an id, where 0 means unknown. Both maps are plain HashMaps
 * shared by all callers of the singleton.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigCache {
    private static final String itemKeyPrefix = DefaultStrings.decode("");
    private static final String timeKeyPrefix = DefaultStrings.decode("");
    /**
     * Keyed by each node's own id. A later update for the same id replaces the node.
     */
    private HashMap<Integer, LinkedNode> items = new HashMap<>();
    /**
     * Each id has its own CopyOnWriteArrayList, so notifyListeners can iterate while addListener
     * appends.
     */
    private HashMap<Integer, CopyOnWriteArrayList<SuccessCallback>> listeners = new HashMap<>();
    /**
     * Assigned only in init, and updateItems writes through it, so init has to run first.
     */
    private PrefsStore storage;
    private PlacementConfig idIndex;
    private static RemoteConfigCache instance;

    /**
     * Only creation of the instance is synchronized, not access to the maps.
     */
    public static synchronized RemoteConfigCache getInstance() {
        if (instance == null) {
            instance = new RemoteConfigCache();
        }
        return instance;
    }


    /**
     * The cache flag is passed through to callbacks unchanged: true from init, false from
     * updateItems.
     */
    private void notifyListeners(int id,boolean cache) {
        if (listeners != null && listeners.size() > 0) {
            if (listeners.containsKey(id)) {
                List<SuccessCallback> callbacks = listeners.get(id);
                if (callbacks != null && callbacks.size() > 0) {
                    for (SuccessCallback cb : callbacks) {
                        if (cb != null) {
                            cb.onSuccess(id,cache);
                        }
                    }
                }
            }
        }
    }
    /**
     * Splits the response items into two groups. Items with no usable first entry go to otherIds.
     * The rest add "id, separator, first int field" to pids, the id to aids, and a second int
     * field to sdks. Each list puts a separator only between entries, so ids 3 and 7 give "3",
     * separator, "7".
     */
    private void dispatchItems(JSONObject src, boolean full, boolean first) {
        // 批量上报
        JSONArray ar = src.optJSONArray(DefaultStrings.decode(""));
        if(ar == null)
        {
            return;
        }
        int N = ar.length();
        StringBuilder otherIds = new StringBuilder();
        StringBuilder pids = new StringBuilder();
        StringBuilder aids = new StringBuilder();
        StringBuilder sdks =new StringBuilder();

        for (int i = 0; i < N; i++) {
                JSONObject item = ar.optJSONObject(i);
                int id = item.optInt(DefaultStrings.decode(""));
                JSONArray items = item.optJSONArray(DefaultStrings.decode(""));
                long adsTime = item.optLong(DefaultStrings.decode(""));
                // An item whose time value exceeds 200000 is reported on its own, in addition to
                // being grouped below.
                if(adsTime > 2e5) ReportSender.reportSlowItem(String.valueOf(id), String.valueOf(adsTime));
                // An array that is missing, empty, or starts with a non-object or empty object
                // puts the item into otherIds.
                if(items == null || items.length() == 0 || items.optJSONObject(0) == null || items.optJSONObject(0).length() == 0){
                    if(!otherIds.toString().isEmpty()) otherIds.append(DefaultStrings.decode(""));
                    otherIds.append(id);
                }else{
                    if(!pids.toString().isEmpty()) pids.append(DefaultStrings.decode(""));
                    // -1 stands in when the field is absent.
                    int sdk = items.optJSONObject(0).optInt(DefaultStrings.decode("").trim(),-1);
                    int pid = items.optJSONObject(0).optInt(DefaultStrings.decode("").trim(),-1);
                    pids.append(id+DefaultStrings.decode("")+sdk);
                    if(!aids.toString().isEmpty())aids.append(DefaultStrings.decode(""));
                    aids.append(id);
                    if(!sdks.toString().isEmpty())sdks.append(DefaultStrings.decode(""));
                    sdks.append(pid);
                }

        }

        if (DebugLog.isEnabled()) {
            DebugLog.debug(DefaultStrings.decode(""), DefaultStrings.decode("")+ otherIds.toString());
            DebugLog.debug(DefaultStrings.decode(""), DefaultStrings.decode("")+ pids.toString());
        }
        // aids, pids and sdks grow together, so the batch is sent only when at least one item had
        // data, and the three lists always hold the same count.
        if (!pids.toString().isEmpty())
        ReportSender.reportBatch(aids.toString(),pids.toString(),sdks.toString(), full, first);
        if(!otherIds.toString().isEmpty()){
            if (DebugLog.isEnabled()) {
                DebugLog.debug(DefaultStrings.decode(""), DefaultStrings.decode("")+ otherIds.toString());
            }
            ReportSender.reportOther("",otherIds.toString(),DefaultStrings.decode(""));
        }

    }

    /**
     * Returns 0 before init has loaded the index, or for a name the index doesn't resolve. Every
     * by-name method below treats 0 as not found.
     */
    public int getIdForName(@NonNull String placeName) {
        if (idIndex == null) {
            return 0;
        }
        return idIndex.getIdByName(placeName);
    }

    /**
     * Returns null for an unknown or expired node. Otherwise it wraps the node in a CacheEntry of
     * exactly clazz. The node's stored wrapper is reused only on an exact class match, so a
     * subclass or superclass gets a new instance. That instance is built with the no-arg
     * constructor, bound to the node, and replaces the old wrapper.
     */
    @Nullable
    public <T extends CacheEntry> T getItem(int id, Class<T> clazz) {
        if (items.isEmpty()) {
            return null;
        }
        LinkedNode node = items.get(id);
        if(node == null || node.isExpired())
        {
            return null;
        }
        CacheEntry item = node.getParent();
        if(item == null || item.getClass() != clazz)
        {
            // a failed instantiation yields null rather than the cached entry of another type
            item = null;
            try {
                item = clazz.newInstance();
                item.bind(node);
                node.setParent(item);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // item is null or exactly of clazz here, so the cast matches T.
        return (T) item;
    }
    /**
     * Resolves the name through getIdForName and then follows getItem's rules.
     */
    @Nullable
    public <T extends CacheEntry> T getItemByName(@NonNull String placeName, Class<T> clazz) {
        int id = getIdForName(placeName);
        if (id == 0) {
            return null;
        }
        return getItem(id, clazz);
    }

    /**
     * Unlike getItem, this ignores expiry. An index at or past the record count gives null.
     */
    @Nullable
    public JSONObject getRecord(int placeId, int index) {
        if (items.isEmpty()) {
            return null;
        }
        LinkedNode node = items.get(placeId);
        if (node == null) {
            return null;
        }
        if (node.hasRecords()) {
            ArrayList<JSONObject> arData = node.getRecords();
            if (arData != null && arData.size() > index) {
                return arData.get(index);
            }
        }
        return null;
    }

    /**
     * Always reads the first record of the resolved id.
     */
    @Nullable
    public JSONObject getRecordByName(@NonNull String placeName) {

        int placeId = getIdForName(placeName);
        if (placeId == 0) {
            return null;
        }
        return getRecord(placeId, 0);
    }

    /**
     * A null listener or an unresolved name is ignored silently.
     */
    public void addListenerByName(@NonNull String placeName, SuccessCallback listener, boolean init) {
        if (listener == null) {
            return;
        }
        int placeId = getIdForName(placeName);
        if (placeId == 0) {
            return;
        }
        addListener(placeId, listener, init);
    }

    /**
     * A listener already on the list isn't added twice. With init set and a node already cached,
     * the listener is called at once on the caller's thread with cache=true. Exceptions are
     * printed and swallowed.
     */
    public void addListener(int pid, SuccessCallback listener, boolean init) {
        if (listener == null) {
            return;
        }
        try {
            CopyOnWriteArrayList<SuccessCallback> cb = null;
            cb = listeners.get(pid);
            if (cb == null) {
                cb = new CopyOnWriteArrayList<>();
                listeners.put(pid, cb);
            }
            if (!cb.contains(listener)) {
                cb.add(listener);
            }

            if(init && items.size() > 0) {
                if(items.get(pid) != null) {
                    listener.onSuccess(pid,true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ids with no stored string are skipped. Ids whose stored JSON fails to parse are skipped
     * after the stack trace is printed.
     */
    public void init(Context ctx,PrefsStore storage) {

        this.idIndex = PlacementConfig.getInstance(ctx);
        this.storage = storage;
        if(this.idIndex != null && this.idIndex.idArray != null && this.idIndex.idArray.length != 0) {
            List<Integer> accept = new ArrayList<>();
            for(int pid : idIndex.idArray)
            {
                String item = this.storage.getString(itemKeyPrefix + pid, null);
                if (!TextUtils.isEmpty(item)) {
                    try {
                        JSONObject jsonObject = new JSONObject(item);
                        LinkedNode node = new LinkedNode();
                        node.parse(jsonObject);
                        items.put(pid, node);
                        DebugLog.debug(DefaultStrings.decode(""), DefaultStrings.decode("")+node);
                        accept.add(pid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Listeners are called only after the whole loop, so each callback sees every node
            // that loaded.
            for (int pid : accept) {
                notifyListeners(pid,true);
            }
        }
    }

    /**
     * ConfigUpdater runs before the array check, so it still sees src when the array is missing
     * and no items are updated.
     */
    public void updateItems(Context ctx,JSONObject src, boolean updateTime, boolean full, boolean first) {
        ConfigUpdater.update(ctx, src);

        JSONArray ar = src.optJSONArray(DefaultStrings.decode(""));
        if(ar == null)
        {
            return;
        }
        List<Integer> accept = new ArrayList<>();

        for (int i = 0; i < ar.length(); i++)
        {
                JSONObject item = ar.optJSONObject(i);
                LinkedNode node = new LinkedNode();
                node.parse(item);
                // Keyed by the id parsed from the item, not its position, so a repeated id keeps
                // the last one.
                items.put(node.id, node);
                storage.setString(itemKeyPrefix + node.id, item.toString());
                if(updateTime)
                storage.setLong(timeKeyPrefix + node.id, System.currentTimeMillis());
                DebugLog.debug(DefaultStrings.decode(""), DefaultStrings.decode("") + node);
                accept.add(node.id);
        }

        for (int pid : accept) {

                notifyListeners(pid,false);

        }

        // Reporting runs last, after all callbacks have returned.
        dispatchItems(src,full,first);
    }
}
