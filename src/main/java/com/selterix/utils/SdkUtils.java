/*
 * Opens configured links, mail and store pages for the app, and reads an email address and a
 * nested id from a JSON config. Values come from the object returned by ConfigLoader.loadConfig,
 * looked up with keys obtained from ConfigStrings. Every launch goes through start, which adds a
 * new-task flag and turns a missing handler into a logged false. Public methods do nothing, or
 * return an empty string, for a null context.
 */
package com.selterix.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import org.json.JSONObject;

import unnamed.AppInfo;
import unnamed.ConfigLoader;
import unnamed.ConfigStrings;
import unnamed.DebugLog;

public class SdkUtils {
    private static final String TAG = "SdkManager_Android";
    /**
     * Keys are resolved once, when the class loads.
     */
    private static final String privacyUrlKey = ConfigStrings.get("");
    private static final String termsUrlKey = ConfigStrings.get("");
    private static final String emailKey = ConfigStrings.get("");
    private static final String buglyKey = ConfigStrings.get("");
    private static final String buglyIdKey = ConfigStrings.get("");

    public static void Jump2PrivacyCenter(Context context) {
        if (context != null) {
            // optString gives an empty string for a missing key instead of throwing.
            openUri(context, Uri.parse(config(context).optString(privacyUrlKey)));
        }
    }

    public static void Jump2TermsUseCenter(Context context) {
        if (context != null) {
            openUri(context, Uri.parse(config(context).optString(termsUrlKey)));
        }
    }

    public static void sendEmail(Context context) {
        if (context != null) {
            start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + GetEmail(context))));
        }
    }

    /**
     * Like sendEmail, but the subject is the app name and the body has two lines: the package name
     * and app version, then manufacturer, model and Android release.
     */
    public static void sendEmailForReal(Context context) {
        if (context != null) {
            String packageName = context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + GetEmail(context)));
            intent.putExtra(Intent.EXTRA_SUBJECT, GetAppName(context));
            intent.putExtra(Intent.EXTRA_TEXT, packageName + " " + AppInfo.getVersion(context, packageName)
                    + "\n" + Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
            start(context, intent);
        }
    }

    public static void Jump2GpMark(Context context) {
        if (context != null) {
            String packageName = context.getPackageName();
            // start returns false only when no installed app handles the market URI; the store web
            // page is then opened instead.
            if (!start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))) {
                openUri(context, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            }
        }
    }

    public static String GetAppName(Context context) {
        return context == null ? "" : AppInfo.getAppName(context, context.getPackageName());
    }

    public static String GetEmail(Context context) {
        return context == null ? "" : config(context).optString(emailKey);
    }

    public static String getBuglyId(Context context) {
        if (context == null) {
            return "";
        }
        // The id sits in a nested object; a missing object and a missing key both give an empty
        // string.
        JSONObject bugly = config(context).optJSONObject(buglyKey);
        return bugly == null ? "" : bugly.optString(buglyIdKey);
    }

    private static JSONObject config(Context context) {
        return ConfigLoader.loadConfig(context);
    }

    private static void openUri(Context context, Uri uri) {
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static boolean start(Context context, Intent intent) {
        // Needed because the context may not be an Activity, and starting an activity from such a
        // context without this flag fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            DebugLog.warn(TAG, String.valueOf(e));
            return false;
        }
    }
}
