/*
 * Collects device and app facts for the mediation diagnostics: a per-install random id kept in the
 * app's SharedPreferences, the platform API level, and a DeviceData snapshot of package, app
 * version, carrier name and active connection. Each getDeviceData call asks PackageManager,
 * TelephonyManager and ConnectivityManager afresh, so the snapshot reflects the moment of the
 * call, and getUserInfo wraps the stored id in a diagnostic UserInfo message.
 */
package ads.mediation.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import ads.mediation.sdk.telemetry.proto.diagnostics.DiagnosticEventProto.DiagnosticEvent;

import java.util.UUID;

public class DeviceInfo {
    private static final String PREFERENCES = "unity_mediation_device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * In this order: the diagnostic events tell cellular by ordinal 0 and wifi by ordinal 1.
     */
    public enum NetworkType {
        CELLULAR,
        WIFI,
        NONE
    }

    /**
     * Immutable snapshot returned by getDeviceData; its string fields are never null there, being
     * empty when the platform gives nothing.
     */
    public static class DeviceData {
        public final String bundleId;
        public final String appVersion;
        public final String networkOperator;
        public final String connectionType;
        public final NetworkType networkType;

        public DeviceData(String bundleId, String appVersion, String networkOperator, String connectionType,
                          NetworkType networkType) {
            this.bundleId = bundleId;
            this.appVersion = appVersion;
            this.networkOperator = networkOperator;
            this.connectionType = connectionType;
            this.networkType = networkType;
        }
    }

    private final Context context;

    public DeviceInfo(Context context) {
        // Keeping the application context rather than the one passed in means holding this object
        // never keeps an Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads calling this on the same instance while no id is stored do not
     * each create and save a different UUID; apply updates the in-memory preferences at once, so
     * later calls read the same value back.
     */
    public synchronized String getDeviceId() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * Returns the API level as text, for example "33", not a release name.
     */
    public String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public DeviceData getDeviceData() {
        String appVersion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always there.
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = telephony == null || telephony.getNetworkOperatorName() == null
                ? "" : telephony.getNetworkOperatorName();
        String connectionType = "";
        NetworkType networkType = NetworkType.NONE;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // A connected network other than Wi-Fi or mobile, such as Ethernet, still fills
        // connectionType with its type name but leaves networkType NONE; with no active or
        // connected network both keep their defaults.
        if (network != null && network.isConnected()) {
            connectionType = network.getTypeName() == null ? "" : network.getTypeName();
            if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = NetworkType.WIFI;
            } else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = NetworkType.CELLULAR;
            }
        }
        return new DeviceData(context.getPackageName(), appVersion, networkOperator, connectionType, networkType);
    }

    public DiagnosticEvent.UserInfo getUserInfo() {
        return DiagnosticEvent.UserInfo.newBuilder().setDeviceId(getDeviceId()).build();
    }
}
