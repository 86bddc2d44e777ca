/*
 * Wraps a preference store, opened at construction, with typed getters and setters, and caches two
 * identifiers in fields. getUuid takes its value from SdkConfig on first use and strips a constant
 * substring from it. getAndroidId reads a stored value, or builds one from DeviceIdManager and
 * persists it. setRatio also notifies AppContext after writing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.im.fission.ConstantStrings;

public class SettingsStore {
	Context appContext;
	PrefsStore prefs;
	
	protected String uuid, accountName, androidId;
	
	public SettingsStore(Context context) {
		appContext = context;
		
		prefs = PreferenceStoreFactory.open(context, ConstantStrings.decode(""));
	}
	
	/**
	 * A null or empty input yields "". Otherwise every occurrence of a constant substring is
	 * removed.
	 */
	private String cleanValue(String uuid) {
		if (!TextUtils.isEmpty(uuid)) 
			uuid = uuid.replace(ConstantStrings.decode(""), "");
		else
			uuid = "";
		return uuid;
	}
	
	public String getUuid() {
		// The value is cached only when non-empty, so an empty result is fetched again on the next
		// call.
		if (TextUtils.isEmpty(uuid)) {
			uuid = SdkConfig.getInstance(appContext).getExtraValue();
			DebugLog.log(ConstantStrings.decode(""), ConstantStrings.decode("") + uuid);
			uuid = cleanValue(uuid);
		}
		DebugLog.log(ConstantStrings.decode(""), ConstantStrings.decode("") + uuid);
		return uuid;
	}
	
	public void setRatio(double ratio) {
		DebugLog.debug(ConstantStrings.decode(""), ConstantStrings.decode("") + ratio);
		// The double is narrowed to float, so getRatio may return a value that differs slightly
		// from the one set.
		prefs.setFloat(ConstantStrings.decode(""), (float) ratio);
		AppContext.get().notifyChanged();
	}
	
	public void setLevel(int level) {
		DebugLog.debug(ConstantStrings.decode(""), ConstantStrings.decode("") + level);
		prefs.setInt(ConstantStrings.decode(""), level);
	}
	
	public void enableFlag() {
		prefs.setBoolean(ConstantStrings.decode(""), true);
	}
	
	public String getAndroidId() {
		if (TextUtils.isEmpty(androidId)) {
			androidId = prefs.getString(ConstantStrings.decode(""), "");
			// After the first build the value is persisted, so later instances read it back
			// instead of calling DeviceIdManager.
			if (TextUtils.isEmpty(androidId)) {
				String deviceID = DeviceIdManager.getDeviceId(appContext);
				androidId = ConstantStrings.decode("") + deviceID;
				prefs.setString(ConstantStrings.decode(""), androidId);
			}
		}
		DebugLog.log(ConstantStrings.decode(""), ConstantStrings.decode("") + androidId);
		return androidId;
	}
	
	public boolean isFlagSet() {
		return prefs.getBoolean(ConstantStrings.decode(""), false);
	}
	
	public int getLevel() {
		return prefs.getInt(ConstantStrings.decode(""), 0);
	}
	
	public double getRatio() {
		return prefs.getFloat(ConstantStrings.decode(""), 0.0F);
	}
	
	public String getAccountName() {
		return accountName;
	}
}
