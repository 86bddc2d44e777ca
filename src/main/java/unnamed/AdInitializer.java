/*
 * Prepares the ad SDK. Each ensureInitialized call first rebuilds an exclusion list from the
 * package names in a zone config, keeping only names of installed packages, and hands it to the
 * SDK. It then reads the app id and key and, if both are present, posts the SDK init to the main
 * thread. isValid reports whether a class named by a decoded string can be loaded.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATSDK;
import com.melbelio.im.ad.AdStringHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class AdInitializer extends NetworkAdLoader {
	/**
	 * Static, so it is shared by all instances. It is set only inside initSdk, which means it
	 * stays false until the posted task has run.
	 */
	private static boolean initialized = false;

    private void initSdk(String appId, String appKey) {
        ATSDK.init(getContext(), appId, appKey);
        ATSDK.setNetworkLogDebug(DebugLog.isDebug());
        logState(AdStringHelper.decode("") + ATSDK.isCnSDK());
        // Set only after init and the debug setting have been applied, so a throw from either one
        // leaves the flag false.
        initialized = true;
    }

	@Override
	protected void ensureInitialized() {
		// Runs before the initialized check, so the exclusion list is refreshed on every call, not
		// just the first.
		setExcludedPackages();
        if(initialized) {
            return;
        }

        final String appId = AdAppConfig.getAppId();
        final String appKey = AdAppConfig.getAppKey();

        // A missing id or key only logs and returns. The flag stays false, so a later call tries
        // again.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
			logState(AdStringHelper.decode(""));
            return;
        }

        // The ids are read on the calling thread. Only the SDK calls run on the main thread.
        MainThread.post(() -> initSdk(appId, appKey));
	}

    protected void setExcludedPackages() {
        final ZoneConfig zoneConfig = AdSdkManager.getInstance().getConfig(AdStringHelper.decode(""), ZoneConfig.class);
        final List<String> list = new ArrayList<>();

        final StringBuilder msg = new StringBuilder(AdStringHelper.decode(""));
        String [] names = null;
        // A missing config or empty name array leaves names null, and addInstalledPackages then
        // returns without adding anything.
        if(zoneConfig != null) {
            names = zoneConfig.getPackageNames();
            if (names != null && names.length > 0) {
                for(String name : names) {
                    if(!TextUtils.isEmpty(name)) {
                        msg.append(name + AdStringHelper.decode(""));
                    }
                }
            }
        }

        msg.append(AdStringHelper.decode(""));

        DebugLog.log(AdStringHelper.decode(""), msg.toString());

        // Fills list in place with the configured names that are installed.
        addInstalledPackages(list, names);
        // Only a non-empty list is passed to the SDK; otherwise only a log line is written.
        if (list.size() > 0) {
            DebugLog.log(AdStringHelper.decode(""), AdStringHelper.decode("") + list);
            ATSDK.setExcludeMyOfferPkgList(list);
        } else {
            DebugLog.log(AdStringHelper.decode(""), AdStringHelper.decode(""));
        }
    }

	@Override
	protected boolean isValid() {
		try {
			Class.forName(AdStringHelper.decode(""));
		} catch (Throwable e) {
			logState(AdStringHelper.decode("") + e.getMessage());
			return false;
		}
		return true;
	}

    private void addInstalledPackages(@NonNull List<String> excludedPackages, String[] packages) {
        // A null or empty array returns at once, leaving the caller's list unchanged.
        if (packages == null || packages.length < 1) {
            return;
        }

        List<String> pkgList = excludedPackages;

        if (pkgList == null) {
            pkgList = new ArrayList<>();
        }

        for (String pkg : packages) {
            if (TextUtils.isEmpty(pkg)) {
                continue;
            }

            // Exceptions from the install check are caught, so one failing name does not stop the
            // loop.
            try {
                boolean installed = AppInfo.isPackageInstalled(getContext(), pkg);
                // The contains check keeps repeated config names from being added twice.
                if (installed && !pkgList.contains(pkg)) {
                    pkgList.add(pkg);
                    DebugLog.log(AdStringHelper.decode(""), pkg + AdStringHelper.decode(""));
                }
            } catch (Exception e) {
            }
        }
    }

}
