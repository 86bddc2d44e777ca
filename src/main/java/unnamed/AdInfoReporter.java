/*
 * Adds session and device data to ad events drawn from the config manager. onPlayEvent stamps the
 * current time. onAdDismiss adds the foreground flag, session id, launch count, orientation, event
 * and page counts and, when known, the network code. onMetaEvent copies values from the session's
 * value store into the ad item's JSON. accepts returns true for every event, so all events reach
 * these hooks.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AdInfoReporter extends AbstractAdListener {

    private ConfigManager configManager;

    public AdInfoReporter(ConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void onPlayEvent(EventBuilder event) {
        event.put(KeyStrings.get(""), new Date());
    }

    @Override
    public void onMetaEvent(AdItem adInfo, JSONObject metaData) {
        ValueStore valueStore = configManager.getSession().getValueStore();
        if(valueStore != null) {
            // When the ad JSON has neither of the two keys, the whole value store is exported into
            // it. Otherwise a nested object under one key is filled key by key and then written
            // back.
            if(!adInfo.getJsonData().has(KeyStrings.get("")) && !adInfo.getJsonData().has(KeyStrings.get(""))) {
                // 如果没有该对象，直接将数据输出过去
                JSONObject jsonObj = adInfo.getJsonData();
                if(jsonObj == null) {
                    jsonObj = new JSONObject();
                }
                valueStore.exportTo(new JsonAttributeSetter(this, jsonObj));
            } else {
                // 如果有该对象，只输出指定的键
                JSONObject obj = null;
                try {
                    // getJSONObject throws when the key is absent or not an object. obj then stays
                    // null, a fresh object is made below, and that object is attached to the ad
                    // JSON at the end.
                    obj = adInfo.getJsonData().getJSONObject(KeyStrings.get(""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(obj == null) {
                    obj = new JSONObject();
                }
                // copyValue never overwrites a key already in obj, so values the ad JSON already
                // carries win over store values.
                copyValue(obj, valueStore, KeyStrings.get(""));
                copyValue(obj, valueStore, KeyStrings.get(""));
                copyValue(obj, valueStore, KeyStrings.get(""));
                copyValue(obj, valueStore, KeyStrings.get(""));
                copyValue(obj, valueStore, KeyStrings.get(""));
                copyValue(obj, valueStore, KeyStrings.get(""));
                copyValue(obj, valueStore, KeyStrings.get(""));

                try {
                    // These keys are copied only when stored as a String; any other type is
                    // skipped, not converted. Unlike copyValue, the put replaces an existing
                    // entry.
                    Object value = valueStore.get(KeyStrings.get(""));
                    if(value instanceof String) {
                        obj.put(KeyStrings.get(""), value);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

                try {
                    Object value = valueStore.get(KeyStrings.get(""));
                    if(value instanceof String) {
                        obj.put(KeyStrings.get(""), value);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The stored int is read with default 0 and turned into a boolean. Only 1
                    // gives true; 0, any other number or a missing key gives false.
                    int value = valueStore.getInt(KeyStrings.get(""), 0);
                    obj.put(KeyStrings.get(""), value == 1);
                } catch(Exception e) {
                    e.printStackTrace();
                }

                try {
                    Object value = valueStore.get(KeyStrings.get(""));
                    // String and Number values are accepted here. A Boolean or Date stored under
                    // this key is dropped.
                    if(value instanceof String || value instanceof Number) {
                        obj.put(KeyStrings.get(""), value);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

                try {
                    Object value = valueStore.get(KeyStrings.get(""));
                    if(value instanceof String || value instanceof Number) {
                        obj.put(KeyStrings.get(""), value);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

                try {
                    Object value = valueStore.get(KeyStrings.get(""));
                    if(value instanceof String || value instanceof Number) {
                        obj.put(KeyStrings.get(""), value);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

                copyValue(obj, valueStore, KeyStrings.get(""));
                copyValue(obj, valueStore, KeyStrings.get(""));
                copyValue(obj, valueStore, KeyStrings.get(""));

                // Screen size comes from the system resources, not from any Activity. Both puts
                // overwrite whatever obj held.
                DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
                try {
                    obj.put(KeyStrings.get(""), dm.widthPixels);
                } catch(Exception e) {
                    e.printStackTrace();
                }
                try {
                    obj.put(KeyStrings.get(""), dm.heightPixels);
                } catch(Exception e) {
                    e.printStackTrace();
                }

                copyValue(obj, valueStore, KeyStrings.get(""));
                copyValue(obj, valueStore, KeyStrings.get(""));
                copyValue(obj, valueStore, KeyStrings.get(""));
                try {
                    // Writing obj back attaches a newly created object; an existing one is
                    // replaced by the same instance it already was.
                    adInfo.getJsonData().put(KeyStrings.get(""), obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies one key from the store into obj unless obj already has it. The type checks run in
     * order string, number, boolean, date, so the first matching type wins. Dates become
     * milliseconds through JsonModel.toMillis. A key found under none of them adds nothing, and
     * JSON errors are printed and swallowed.
     */
    private static void copyValue(JSONObject obj, ValueStore valueStore, String key) {
        if(obj.has(key)) {
            return;
        }
        if(valueStore.hasString(key)) {
            try {
                obj.put(key, valueStore.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(valueStore.hasNumber(key)) {
            try {
                obj.put(key, valueStore.getNumber(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(valueStore.hasBoolean(key)) {
            try {
                obj.put(key, valueStore.getBoolean(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(valueStore.hasDate(key)) {
            try {
                obj.put(key, JsonModel.toMillis(valueStore.getDate(key)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAdDismiss(EventBuilder event) {
        SessionInfo sessionInfo = configManager.getSession();
        event.disableValidation();
        // The foreground state is sent as 1 or 0, not as a boolean.
        event.put(KeyStrings.get(""), sessionInfo.isForeground() ? 1 : 0);
        event.put(KeyStrings.get(""), sessionInfo.getSessionId());
        event.put(KeyStrings.get(""), sessionInfo.getLaunchCount());
        event.put(KeyStrings.get(""), KeyStrings.get("") + KeyStrings.get("") + KeyStrings.get(""));
        event.put(KeyStrings.get(""), ActivityUtils.getOrientation(configManager.getContext()));
        event.put(KeyStrings.get(""), sessionInfo.getEventCount());
        event.put(KeyStrings.get(""), sessionInfo.getPageCount());
        int networkCode = configManager.getNetworkState().getCode();
        // A network code of -1 is left out of the event; any other value is written.
        if(networkCode != -1) {
            event.put(KeyStrings.get(""), networkCode);
        }
        event.disableValidation();
    }

    @Override
    public boolean accepts(int eventId, String eventName) {
        return true;
    }

}
