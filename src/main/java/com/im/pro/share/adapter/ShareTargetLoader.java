/*
 * Finds the installed activities that can receive a share of either plain text or a stream URI,
 * and wraps each one in a ShareTarget, with preferred packages placed first. A caller sets up the
 * loader through the constructor and the chainable setters, then calls getShareTargets. That
 * method checks the configured fields, builds the send intent, queries the package manager with
 * it, and passes the resolved list to buildTargets. Every failure on that path ends in a null
 * result, from a missing activity to an unknown share type to a thrown exception; the reason is
 * logged or passed to the error callback.
 */
package com.im.pro.share.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.im.fission.ConstantStrings;
import com.im.pro.share.data.ShareTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DebugLog;

public class ShareTargetLoader {
    public static final String TAG = ConstantStrings.get("");

    /**
     * Receives the localized message of an exception raised while querying or wrapping share
     * targets; it is called synchronously inside getShareTargets, just before that method returns
     * null.
     */
    public interface ErrorCallback {
        void onError(String error);
    }

    /**
     * Passed unchanged into each ShareTarget built in buildTargets.
     */
    private int shareMode;
    private List<String> preferredPackages;
    private Activity activity;
    private String queryTag;
    private String text;
    private String shareType;
    /**
     * Used only together with targetPackageName: the intent is made explicit only when both are
     * non-empty.
     */
    private String targetClassName;
    private String targetPackageName;
    /**
     * Required for every non-text share type, because checkPreconditions rejects those types when
     * this is null.
     */
    private Uri streamUri;
    private ErrorCallback errorCallback;

    public ShareTargetLoader(Activity activity, String shareType) {
        this.activity = activity;
        this.shareType = shareType;
    }

    /**
     * Returns null when there are no resolved activities or no activity. Otherwise it returns a
     * list that may be empty, because a ResolveInfo whose ShareTarget constructor throws is logged
     * and skipped.
     */
    private List<ShareTarget> buildTargets(Intent shareIntent, List<ResolveInfo> availableResolves) {
        if (availableResolves == null || availableResolves.size() == 0) {
            return null;
        }
        if (this.activity == null) {
            return null;
        }
        List<ShareTarget> list = new ArrayList<>();

        if (preferredPackages != null && preferredPackages.size() > 0) {
            List<String> reversedPreferred = new ArrayList<>(this.preferredPackages);
            List<ResolveInfo> remaining = new ArrayList<>(availableResolves);

            // Walk the preferred packages backwards so inserting at index 0 keeps their order
            Collections.reverse(reversedPreferred);
            // With preferred [A, B] and resolves [X, B1, A1], this loop yields [A1, B1], and the
            // leftover X is appended to give [A1, B1, X]. Several resolves from one package end up
            // in reverse resolve order, because each is inserted at index 0 in turn.
            for (String packageName : reversedPreferred) {
                if (TextUtils.isEmpty(packageName)) {
                    continue;
                }
                for (ResolveInfo info : availableResolves) {
                    if (info != null && packageName.equals(info.activityInfo.packageName)) {
                        try {
                            // The resolve leaves remaining before its ShareTarget is built, so if
                            // the constructor throws, it is dropped rather than appended later.
                            remaining.remove(info);
                            list.add(0, new ShareTarget(activity, shareMode, shareIntent, info));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Resolves that matched no preferred package follow the preferred block in the package
            // manager's order.
            if (remaining.size() > 0) {
                for (ResolveInfo info : remaining) {
                    try {
                        if(info!=null){
                            list.add(new ShareTarget(activity, shareMode, shareIntent, info));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Without preferences, the package manager's order is kept as it is.
            for (ResolveInfo info : availableResolves) {
                try {
                    if(info!=null){
                        list.add(new ShareTarget(activity, shareMode, shareIntent, info));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Checks run in a fixed order and only the first failing reason is logged. The text type needs
     * non-empty text. Any other non-empty type passes as long as streamUri is set, even if
     * buildIntent later does not recognise it.
     */
    private boolean checkPreconditions() {
        boolean can = false;
        String warnMsg = "";
        if (activity == null) {
            warnMsg = ConstantStrings.get("");
        } else if (TextUtils.isEmpty(shareType)) {
            warnMsg = ConstantStrings.get("");
        } else if (ConstantStrings.get("").equals(shareType)) {
            if (!TextUtils.isEmpty(text)) {
                can = true;
            } else {
                warnMsg = ConstantStrings.get("");
            }
        } else if (streamUri != null) {
            can = true;
        } else {
            warnMsg = ConstantStrings.get("");
        }
        if (!can) {
            DebugLog.warn(TAG, warnMsg);
        }
        return can;
    }

    /**
     * Builds an implicit share intent, which becomes explicit when both the target package and
     * class names are set. Returns null for a share type that matches none of the five constants
     * below.
     */
    private Intent buildIntent() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(ConstantStrings.get(""));
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addCategory(ConstantStrings.get(""));
        if (!TextUtils.isEmpty(targetPackageName) && !TextUtils.isEmpty(targetClassName)) {
            shareIntent.setComponent(new ComponentName(targetPackageName, targetClassName));
        }
        // 0 is the text share type, 1 to 4 are the stream share types
        int typeIndex = -1;
        if (shareType.equals(ConstantStrings.get(""))) {
            typeIndex = 0;
        } else if (shareType.equals(ConstantStrings.get(""))) {
            typeIndex = 1;
        } else if (shareType.equals(ConstantStrings.get(""))) {
            typeIndex = 2;
        } else if (shareType.equals(ConstantStrings.get(""))) {
            typeIndex = 3;
        } else if (shareType.equals(ConstantStrings.get(""))) {
            typeIndex = 4;
        }
        if (typeIndex == 0) {
            shareIntent.putExtra(ConstantStrings.get(""), text);
            shareIntent.setType(ConstantStrings.get(""));
        } else if (typeIndex >= 1) {
            shareIntent.setAction(ConstantStrings.get(""));
            shareIntent.addCategory(ConstantStrings.get(""));
            shareIntent.setType(shareType);
            shareIntent.putExtra(ConstantStrings.get(""), streamUri);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            DebugLog.debug(TAG, ConstantStrings.get("") + streamUri.toString());
            // On API 19 and below, read access to the stream URI is granted directly to each
            // package that can handle the intent, instead of relying only on the grant flag
            // carried by the intent.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo info : resolveInfos) {
                    String packageName = info.activityInfo.packageName;
                    activity.grantUriPermission(packageName, streamUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        } else {
            DebugLog.warn(TAG, shareType + ConstantStrings.get(""));
            return null;
        }
        return shareIntent;
    }

    /**
     * Setters return this so configuration can be chained before getShareTargets.
     */
    public ShareTargetLoader setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }

    public ShareTargetLoader setText(String shareText) {
        this.text = shareText;
        return this;
    }

    /**
     * Earlier packages in this list appear earlier in the result, and empty entries are skipped.
     */
    public ShareTargetLoader setPreferredPackages(List<String> preferredPackages) {
        this.preferredPackages = preferredPackages;
        return this;
    }

    /**
     * A null result covers failed preconditions, an unknown share type, no matching activities and
     * any caught exception; only the exception case reaches the error callback.
     */
    public List<ShareTarget> getShareTargets() {
        if (!checkPreconditions()) {
            return null;
        }
        Intent shareIntent = buildIntent();
        if (shareIntent == null) {
            DebugLog.warn(TAG, ConstantStrings.get(""));
            return null;
        }

        List<ResolveInfo> availableResolves;
        if (this.queryTag == null) {
            this.queryTag = "";
        }
        // Exceptions from the query and from buildTargets are both caught here.
        try {
            availableResolves = activity.getPackageManager()
                    .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            return buildTargets(shareIntent, availableResolves);
        } catch (Exception e) {
            e.printStackTrace();
            if (errorCallback != null) {
                errorCallback.onError(e.getLocalizedMessage());
            }
            return null;
        }
    }
}
