/*
 * Static helpers for outgoing HTTP requests: build gathers app and device details into a
 * JSONObject, buildHeaders picks a Content-Type, and buildBody wraps a string as a text/plain
 * request body.
 */
package defpackage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestBuilder {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestBuilder() {
    }

    public static JSONObject build(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("package", context.getPackageName());
            // If the app's own package cannot be looked up, only the version fields are dropped
            // and the rest of the object is still filled.
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.put("versionName", pi.versionName);
                info.put("versionCode", pi.versionCode);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            info.put("os", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("model", Build.MODEL);
            info.put("language", Locale.getDefault().getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static Headers buildHeaders(String body, boolean encrypted) {
        return new Headers.Builder()
                .add("Content-Type", (encrypted ? TEXT : JSON).toString())
                .build();
    }

    public static RequestBody buildBody(String body) {
        return RequestBody.create(body, TEXT);
    }
}
