package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SdkConfig
{
    private final static String KEY_USER_ID = ConfigStrings.decode("");
    private final static String KEY_FALLBACK_USER_ID = ConfigStrings.decode("");
    private final static String KEY_DEVICE_ID = ConfigStrings.decode("");
    private final static String KEY_DEVICE_SUFFIX = ConfigStrings.decode("");
    private final static String KEY_SESSION_ID = ConfigStrings.decode("");
    private final static String KEY_USER_IDENTIFIER = ConfigStrings.decode("");
    private final static String KEY_EXTRA_KEY = ConfigStrings.decode("");
    private final static String KEY_EXTRA_VALUE = ConfigStrings.decode("");
    private final static String KEY_ENABLED = ConfigStrings.decode("");
    private final static String KEY_OPTED_IN = ConfigStrings.decode("");
    private final static String KEY_INITIALIZED = ConfigStrings.decode("");
    private final static String KEY_MARKED_AS_SENT = ConfigStrings.decode("");
    private final static String KEY_OVERRIDE_VALUE = ConfigStrings.decode("");
    public final static String USER_ID_MARKER = ConfigStrings.decode("");

    static
    {
        // decoded but not kept
        ConfigStrings.decode("");
        ConfigStrings.decode("");
        ConfigStrings.decode("");
        ConfigStrings.decode("");
        ConfigStrings.decode("");
    }

    public interface ConfigListener
    {
        void onConfigChanged(SdkConfig config);
    }
    public interface RefreshListener
    {
        void onRefresh();
    }

    private static SdkConfig instance;

    private String appId;
    private String userId;
    private String fallbackUserId;
    private String deviceId;
    private String deviceSuffix;
    private String sessionId;
    private String userIdentifier;
    private String extraKey;
    private String extraValue;
    private boolean enabled;
    private boolean optedIn;
    private boolean initialized;
    private boolean markedAsSent;
    private boolean dirty;                  // indicates if config changed
    private String overrideValue;
    private PrefsStore preferenceStore;
    private List listeners = new ArrayList();
    private RefreshListener refreshListener;

    private SdkConfig(Context context)
    {
        // capture a copy from preferences
        preferenceStore = PreferenceStoreFactory.create(context.getApplicationContext(), ConfigStrings.decode(""));
        appId = preferenceStore.getString(ConfigStrings.decode(""), "");
        deviceId = preferenceStore.getString(ConfigStrings.decode(""), "");

        // values stored under the old keys
        String oldStyleUserId = preferenceStore.getString(ConfigStrings.decode(""), "");
        String oldStyleFallbackUserId = preferenceStore.getString(ConfigStrings.decode(""), "");

        // values stored under the current keys
        userId = preferenceStore.getString(ConfigStrings.decode(""), "");
        fallbackUserId = preferenceStore.getString(ConfigStrings.decode(""), "");

        // grab old data and migrate to new storage
        if(TextUtils.isEmpty(userId) && !TextUtils.isEmpty(oldStyleUserId))
        {
            setUserId(oldStyleUserId);
        }

        if(TextUtils.isEmpty(fallbackUserId) && !TextUtils.isEmpty(oldStyleFallbackUserId))
        {
            setFallbackUserId(oldStyleFallbackUserId);
        }

        // cleanup the old prefs
        if(!TextUtils.isEmpty(oldStyleUserId))
        {
            preferenceStore.remove(ConfigStrings.decode(""));
            preferenceStore.commitChanges();
        }

        if(!TextUtils.isEmpty(oldStyleFallbackUserId))
        {
            preferenceStore.remove(ConfigStrings.decode(""));
            preferenceStore.commitChanges();
        }

        deviceSuffix = preferenceStore.getString(ConfigStrings.decode(""), "");
        sessionId = preferenceStore.getString(ConfigStrings.decode(""), "");
        userIdentifier = preferenceStore.getString(ConfigStrings.decode(""), "");
        extraKey = preferenceStore.getString(ConfigStrings.decode(""), "");
        extraValue = preferenceStore.getString(ConfigStrings.decode(""), "");
        enabled = preferenceStore.getBoolean(ConfigStrings.decode(""), false);
        optedIn = preferenceStore.getBoolean(ConfigStrings.decode(""), false);
        initialized = preferenceStore.getBoolean(ConfigStrings.decode(""), false);
        markedAsSent = preferenceStore.getBoolean(ConfigStrings.decode(""), false);
        preferenceStore.getBoolean(ConfigStrings.decode(""), false);
        overrideValue = preferenceStore.getString(ConfigStrings.decode(""), "");
        dirty = false;
    }

    public static SdkConfig getInstance(Context context)
    {
        if(instance != null)
        {
            return instance;
        }

        instance = new SdkConfig(context);
        return instance;
    }

    public void notifyListeners()
    {
        if(listeners == null || listeners.size() == 0)
        {
            return;
        }

        if(!dirty)
        {
            return;
        }

        Iterator iter = listeners.iterator();
        while(iter.hasNext())
        {
            WeakReference<ConfigListener> ref = (WeakReference<ConfigListener>) iter.next();
            ConfigListener listener = ref.get();
            if(listener != null)
            {
                listener.onConfigChanged(this);
            }
        }

        dirty = false;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    /**
     * Add config listener reference
     * @param listener listener implementation
     * @param callNow if true, call listener immediately
     */
    public void addListener(ConfigListener listener, boolean callNow)
    {
        if(listener == null)
        {
            return;
        }

        // only add if not already present
        Iterator iter = listeners.iterator();
        while(iter.hasNext())
        {
            WeakReference<ConfigListener> ref = (WeakReference<ConfigListener>) iter.next();
            ConfigListener cur = ref.get();
            if(cur != null)
            {
                if(cur.equals(listener))
                {
                    return;
                }
            }
        }

        listeners.add(new WeakReference<>(listener));
        if(callNow)
        {
            listener.onConfigChanged(this);
        }
    }

    public void setRefreshListener(RefreshListener listener)
    {
        refreshListener = listener;
    }

    public void setSessionId(String value)
    {
        if(TextUtils.isEmpty(value))
        {
            value = "";
        }

        if(sessionId.equals(value))
        {
            return;
        }

        this.sessionId = value;
        preferenceStore.setString(KEY_SESSION_ID, value);
        dirty = true;
    }

    public void setEnabled(boolean enabled)
    {
        if(this.enabled == enabled)
        {
            return;
        }

        this.enabled = enabled;
        preferenceStore.setBoolean(KEY_ENABLED, enabled);
        dirty = true;
    }

    public boolean isOptedIn()
    {
        return optedIn;
    }

    public String getOverrideValue()
    {
        String flagOverride = FlagChecker.getFlag(ConfigStrings.decode(""));
        if(!TextUtils.isEmpty(flagOverride))
        {
            return flagOverride;
        }

        return userId;
    }

    public void markAsSent()
    {
        markedAsSent = true;
        preferenceStore.setBoolean(KEY_MARKED_AS_SENT, true);
    }

    public String getAppId()
    {
        return appId;
    }

    public void setFallbackUserId(String fallbackUserId)
    {
        if(TextUtils.isEmpty(fallbackUserId))
        {
            fallbackUserId = "";
        }

        if(this.fallbackUserId.equals(fallbackUserId))
        {
            return;
        }

        this.fallbackUserId = fallbackUserId;
        preferenceStore.setString(KEY_FALLBACK_USER_ID, fallbackUserId);
        dirty = true;
    }

    public String getUserIdentifier()
    {
        return userIdentifier;
    }

    public void setDeviceSuffix(String deviceSuffix)
    {
        if(TextUtils.isEmpty(deviceSuffix))
        {
            deviceSuffix = "";
        }

        if(this.deviceSuffix.equals(deviceSuffix))
        {
            return;
        }

        this.deviceSuffix = deviceSuffix;
        preferenceStore.setString(KEY_DEVICE_SUFFIX, deviceSuffix);
        dirty = true;
    }

    public String getExtraKey()
    {
        return extraKey;
    }

    public void markInitialized()
    {
        initialized = true;
        preferenceStore.setBoolean(KEY_INITIALIZED, true);
    }

    public String getDeviceKey()
    {
        // when the stored user id is the marker value, a set extra key is used instead
        if(USER_ID_MARKER.equalsIgnoreCase(instance.userId) && !TextUtils.isEmpty(extraKey))
        {
            return extraKey;
        }

        if(TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(deviceSuffix))
        {
            return "";
        }

        return deviceId + ConfigStrings.decode("") + deviceSuffix;
    }

    public void setOverrideValue(String overrideValue)
    {
        if(TextUtils.isEmpty(overrideValue))
        {
            overrideValue = "";
        }
        if(this.overrideValue.equals(overrideValue))
        {
            return;
        }
        this.overrideValue = overrideValue;
        preferenceStore.setString(KEY_OVERRIDE_VALUE, overrideValue);
        this.overrideValue = overrideValue;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public void requestRefresh()
    {
        if(refreshListener != null)
        {
            refreshListener.onRefresh();
        }
    }

    public boolean isMarkedAsSent()
    {
        return markedAsSent;
    }

    public TrafficSource getOverrideInfo()
    {
        return TrafficSource.findByName(getOverrideValue());
    }

    public void setExtraKey(String extraKey)
    {
        if(TextUtils.isEmpty(extraKey))
        {
            extraKey = "";
        }

        if(this.extraKey.equals(extraKey))
        {
            return;
        }

        this.extraKey = extraKey;
        preferenceStore.setString(KEY_EXTRA_KEY, extraKey);
    }

    public String getExtraValue()
    {
        return extraValue;
    }

    public void setUserId(String userId)
    {
        if(TextUtils.isEmpty(userId))
        {
            userId = "";
        }

        if(this.userId.equals(userId))
        {
            return;
        }

        this.userId = userId;
        preferenceStore.setString(KEY_USER_ID, userId);
        dirty = true;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public String getSessionKey()
    {
        if(TextUtils.isEmpty(sessionId) && TextUtils.isEmpty(userIdentifier))
        {
            return "";
        }

        return sessionId + ConfigStrings.decode("") + userIdentifier;
    }

    public void setDeviceId(String deviceId)
    {
        if(TextUtils.isEmpty(deviceId))
        {
            deviceId = "";
        }

        if(this.deviceId.equals(deviceId))
        {
            return;
        }

        this.deviceId = deviceId;
        preferenceStore.setString(KEY_DEVICE_ID, deviceId);
        dirty = true;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public void setUserIdentifier(String userIdentifier)
    {
        if(TextUtils.isEmpty(userIdentifier))
        {
            userIdentifier = "";
        }

        if(this.userIdentifier.equals(userIdentifier))
        {
            return;
        }

        this.userIdentifier = userIdentifier;

        if(preferenceStore != null)
        {
            preferenceStore.setString(KEY_USER_IDENTIFIER, userIdentifier);
        }

        dirty = true;
    }

    public String getFallbackUserId()
    {
        // flag overrides take precedence
        String flagOverride = FlagChecker.getFlag(ConfigStrings.decode(""));
        if(!TextUtils.isEmpty(flagOverride))
        {
            return flagOverride;
        }

        return fallbackUserId;
    }

    public String getDeviceSuffix()
    {
        return deviceSuffix;
    }

    public void setExtraValue(String extraValue)
    {
        if(TextUtils.isEmpty(extraValue))
        {
            extraValue = "";
        }

        if(this.extraValue.equals(extraValue))
        {
            return;
        }

        this.extraValue = extraValue;
        preferenceStore.setString(KEY_EXTRA_VALUE, extraValue);
    }

    public void optIn()
    {
        optedIn = true;
        preferenceStore.setBoolean(KEY_OPTED_IN, true);
    }

}
