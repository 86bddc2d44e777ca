/*
 * Gathers app and device attributes into one ValueStore that getParams returns. The constructor
 * records install times, version, locale, screen data, two stored ids (reused from preferences, or
 * generated and saved), a device id, the launch count and values from SdkConfig, then registers
 * for SdkConfig changes. onConfigChanged rewrites the four config-derived entries and then fires
 * the host's onComplete event. getParams fills the device id if it was empty, rewrites the
 * advertising id on each call, and adds memory once. Every call returns the same params object, so
 * callers see later updates.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public final class DeviceInfoCollector implements StatsProvider, SdkConfig.ConfigListener {
	private ConfigManager host;
	private String cachedId;
	/**
	 * Shared map that the constructor, onConfigChanged and getParams all write to. Keys come from
	 * Strings.decode.
	 */
	private ValueStore params = new ValueStore();

	private long firstInstallTime = 0L;
	private long lastUpdateTime = 0L;
	private String versionName = "";
	private int versionCode = 0;

	private SdkConfig sdkConfig;

    private int memoryKb;

	/**
	 * Everything runs inside one try. If the package lookup throws NameNotFoundException, the
	 * entries after it are not filled, sdkConfig stays null and no listener is registered.
	 */
	public DeviceInfoCollector(ConfigManager host) {
		try {
			// Assigned first, so getDeviceId and the other host-based methods work even if a later
			// step fails.
			this.host = host;
			Context context = host.getContext();
			String packageName = context.getPackageName();
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			firstInstallTime = info.firstInstallTime;
			lastUpdateTime = info.lastUpdateTime;
			versionName = info.versionName;
			versionCode = info.versionCode;

			int configValue = ConfigLoader.getConfigValue(context);

			params.put(Strings.decode(""), configValue);
			params.put(Strings.decode(""), packageName);
			params.put(Strings.decode(""), 1);
			params.put(Strings.decode(""), TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL);
			
			params.put(Strings.decode(""),
                    TextUtils.isEmpty(Build.VERSION.RELEASE) ? "" : Build.VERSION.RELEASE);

			// Reuses the saved id when present. Otherwise it asks DeviceIdManager, saves a
			// non-empty result, and stores "" when nothing is available.
			String id = this.host.getPreferences().getString(Strings.decode(""), null);
			if (TextUtils.isEmpty(id)) {
				id = DeviceIdManager.getPlaceholderId(this.host.getContext());
				if (!TextUtils.isEmpty(id)) {
					this.host.getPreferences().edit().putString(Strings.decode(""), id).apply();
				} else {
					id = "";
				}
			}
			params.put(Strings.decode(""), id);
			
			// Same reuse-or-generate-and-save step as above, for the fallback id.
			id = this.host.getPreferences().getString(Strings.decode(""), null);
			if (TextUtils.isEmpty(id)) {
				id = DeviceIdManager.getFallbackId(this.host.getContext());
				if (!TextUtils.isEmpty(id))
					this.host.getPreferences().edit().putString(Strings.decode(""), id).apply();
				else {
					id = "";
				}
			}
			params.put(Strings.decode(""), id);

			// Cached so getParams can tell whether it still has to fetch the id. An empty result
			// is fetched again there.
			cachedId = getDeviceId();
			params.put(Strings.decode(""), cachedId);

			Resources res;
			Locale locale;
			// From API 24, the first entry of the configuration's locale list is used. Older
			// versions use the JVM default locale.
			if (Build.VERSION.SDK_INT >= 24) {
				res = context.getResources();
				Configuration config = res.getConfiguration();
				locale = config.getLocales().get(0);
			} else {
				locale = Locale.getDefault();
			}
			
			params.put(Strings.decode(""), locale.getLanguage());
			params.put(Strings.decode(""), locale.getCountry());
			params.put(Strings.decode(""), ActivityUtils.getOrientation(context));
			Point screenSize = DisplayUtils.getScreenSize(context);
			params.put(Strings.decode(""), screenSize.x + Strings.decode("") + screenSize.y);
			params.put(Strings.decode(""), DisplayUtils.getScreenDensity(context));

			// Hashes the current millisecond string, takes the absolute value and reduces it
			// modulo 1000. For example, a hash of 123456 yields 456.
			int rand = Math.abs(("" + System.currentTimeMillis()).hashCode()) % 1000;
			params.put(Strings.decode(""), rand);
			params.put(Strings.decode(""), this.host.getSession().getLaunchCount());

			// True only when the last update time is later than the first install time. In that
			// case the current version name and code are added as well.
			if (isUpdated()) {
				params.put(Strings.decode(""), 1);
				params.put(Strings.decode(""), versionName);
				params.put(Strings.decode(""), versionCode);
				params.put(Strings.decode(""), Strings.decode(""));
			}
			
			// The four config values are also rewritten in onConfigChanged, so both places must
			// use the same keys.
			sdkConfig = SdkConfig.getInstance(context);
			params.put(Strings.decode(""), sdkConfig.getOverrideValue());
			params.put(Strings.decode(""), sdkConfig.getFallbackUserId());
			params.put(Strings.decode(""), sdkConfig.getDeviceKey());
			params.put(Strings.decode(""), sdkConfig.getSessionKey());
			
			// Registered last, after params holds the first config values.
			sdkConfig.addListener(this, false);
		} catch (PackageManager.NameNotFoundException e) {
			// Only the package lookup's exception is handled here. Any other exception leaves the
			// constructor.
			e.printStackTrace();
		}
	}

	@Override
	public final int getDayIndex() {
	    // Counts from the current time through UsageCounter.getHourCount.
	    return UsageCounter.getHourCount(host.getContext(), System.currentTimeMillis());
	}

	@Override
	public final void onConfigChanged(SdkConfig config) {
		// Overwrites the entries set in the constructor with the new config's values.
		params.put(Strings.decode(""), config.getOverrideValue());
		params.put(Strings.decode(""), config.getFallbackUserId());
		params.put(Strings.decode(""), config.getDeviceKey());
		params.put(Strings.decode(""), config.getSessionKey());

		// Fired after params is updated, so the handler sees the new values.
		host.getAdEvent().onComplete();
	}

	public final String getDeviceId() {
		return DeviceIdManager.getDeviceId(host.getContext());
	}

	@Override
	public final int getWeekIndex(){
        return UsageCounter.getDayCount(host.getContext(), System.currentTimeMillis());
    }

	@Override
	public final ValueStore getParams() {
		// Fills in the device id only if the constructor got an empty one.
		if (TextUtils.isEmpty(cachedId)) {
			cachedId = getDeviceId();
			params.put(Strings.decode(""), cachedId);
		}

		params.put(Strings.decode(""), getAdvertisingId());
		// Computed only while memoryKb is 0: the total is divided by 1024, so 8,388,608 gives
		// 8,192. A result of 0 means it is computed again on the next call.
		if (memoryKb == 0) {
	        memoryKb = (int) (MemoryUtils.getTotalMemory() / 1024);
			params.put(Strings.decode(""), memoryKb);
		}
		return params;
	}

	public final String getAdvertisingId() {
		return DeviceIdManager.resolveAdvertisingId(host.getContext());
	}

	@Override
	public final boolean isUpdated() {
		// Both times are 0 if the package lookup failed, which gives false.
		return lastUpdateTime > firstInstallTime;
	}

	@Override
	public final int getVersionCode() {
		return versionCode;
	}

	@Override
	public final String getVersionName() {
		return versionName;
	}
}
