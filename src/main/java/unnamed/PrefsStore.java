/*
 * Wraps one SharedPreferences file and a single Editor created in the constructor and shared by
 * every write. The file is the default preferences when the name equals ConfigStrings.get(""), and
 * otherwise a private file with that name. The put methods only stage a value unless save is true.
 * The set methods are puts with save true. Because the editor is shared, staged values are also
 * persisted by the next commitChanges, remove, commitLong or set call. Getters read prefs
 * directly, so they do not see staged values until those are saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class PrefsStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrefsStore(Context context, String preferenceName) {
        if (TextUtils.equals(preferenceName, ConfigStrings.get(""))) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);

        } else {
            prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putFloat(String key, float value, boolean save) {
        editor.putFloat(key, value);
        if (save) commitChanges();
    }

    public void putInt(String key, int value, boolean save) {
        editor.putInt(key, value);
        if (save) commitChanges();
    }

    public void putLong(String key, long value, boolean save) {
        editor.putLong(key, value);
        if (save) commitChanges();
    }

    public void putString(String key, String value, boolean save) {
        editor.putString(key, value);
        if (save) commitChanges();
    }

    public void putBoolean(String key, boolean value, boolean save) {
        editor.putBoolean(key, value);
        if (save) commitChanges();
    }

    /**
     * From API 9 onward, apply writes in the background. Either way, true is returned without
     * checking whether the write succeeded.
     */
    public boolean commitChanges() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
        return true;
    }

    /**
     * contains or not
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * get boolean value
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Commits synchronously, blocking until written, and also saves any values staged earlier on
     * the shared editor.
     */
    public void commitLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * remove key from repo
     */
    public void remove(String key) {
        // Persists at once, together with any values staged earlier.
        editor.remove(key);
        commitChanges();
    }

    public void setFloat(String key, float value) {
        putFloat(key, value, true);
    }

    public void setInt(String key, int value) {
        putInt(key, value, true);
    }

    public void setLong(String key, long value) {
        putLong(key, value, true);
    }

    public void setString(String key, String value) {
        putString(key, value, true);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value, true);
    }
}
