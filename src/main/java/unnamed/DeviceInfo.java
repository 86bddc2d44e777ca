/*
 * Reads device facts from android.os.Build as strings and packs the device type, OS version and
 * fixed platform name into a JSONObject.
 */
package unnamed;

import android.os.Build;

import org.json.JSONObject;

/**
 * Container for device information.
 */
public final class DeviceInfo {

    /**
     * Serializes device information into JSON.
     *
     * @return device information as JSON.
     */
    public static JSONObject buildDeviceJson() {
        JSONObject deviceInfo = new JSONObject();
        JsonUtils.put(deviceInfo, "deviceType", getDeviceType());
        JsonUtils.put(deviceInfo, "osVersion", getOsVersion());
        JsonUtils.put(deviceInfo, "", getPlatform());
        return deviceInfo;
    }

    public static String getDeviceType() {
        // Joins manufacturer and model with "; ", so Maker and Phone1 yield "Maker; Phone1".
        return android.os.Build.MANUFACTURER + "; " + Build.MODEL;
    }

    public static String getPlatform() {
        return "Android";
    }

    public static String getOsVersion() {
        // Reports the numeric SDK level as text, so level 33 becomes "33".
        return Integer.toString(Build.VERSION.SDK_INT);
    }
}
