/*
 * Builds JSON reports from app, device and SDK status and posts them through the inherited
 * postData to paths joined onto a base URL read from loaded config. It also streams a file
 * download into the external cache directory. Each report method follows the same order: return if
 * its own busy flag is set, fill the payload, resolve the base URL with getBaseUrl, stop if that
 * is empty, then post and store postData's result in the flag. The callbacks log the outcome, pass
 * the response to AppContext.record under a number fixed per method, and clear the flag so the
 * next call can go through. The five volatile flags are the only state this class adds.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.im.fission.ConstantStrings;
import com.im.pro.share.data.RequestPaths;
import com.im.pro.share.data.RewardSnapshot;
import com.im.pro.share.data.ShareBase;
import defpackage.RequestBuilder;

public class ShareApiClient extends SecurePostClient {
    /**
     * One busy flag per report kind, declared volatile because the network callbacks that clear
     * them may run on a different thread from the caller that reads them.
     */
    private volatile boolean isLaunchReporting = false;
    private volatile boolean isStartupReporting = false;
    private volatile boolean isVersionReporting = false;
    private volatile boolean isBatchReporting = false;
    private volatile boolean isEventReporting = false;

    public void reportStartup(Context context) {
        // A call made while an earlier startup post is still pending is dropped silently, with no
        // log and no retry.
        if (isStartupReporting) {
            return;
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put(ConstantStrings.get(""), RequestBuilder.build(context));
            payload.put(ConstantStrings.get(""), AppContext.get().getAppId());
            // The formatted timestamp is added only when the ad SDK reports ready and debug
            // logging is on; otherwise that key is absent from the payload.
            if (AdSdkManager.getInstance().isReady() && DebugLog.isEnabled()) {
                String datetime = DateFormatter.format(
                    System.currentTimeMillis(),
                    new SimpleDateFormat(ConstantStrings.get(""), LocaleUtils.getDefaultLocale())
                );
                payload.put(ConstantStrings.get(""), datetime);
            }
            payload.put(ConstantStrings.get(""), Status.getInstance().getVersionName());
            payload.put(ConstantStrings.get(""), Status.getInstance().getBuildId());
            payload.put(ConstantStrings.get(""), Status.getInstance().getChannel());

            String baseUrl = getBaseUrl(context);
            // getBaseUrl returns an empty string when the config lacks the section or the key, and
            // returning here leaves the flag unset because it is only assigned at the post below.
            if (TextUtils.isEmpty(baseUrl)) {
                DebugLog.warn(ConstantStrings.get(""), ConstantStrings.get(""));
                return;
            }

            String fullUrl = baseUrl + RequestPaths.rewardsPath;
            DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + fullUrl);

            // The flag takes whatever postData returns, and both callbacks clear it, so later
            // calls are blocked only while that return was true and no callback has run yet.
            isStartupReporting = postData(fullUrl, payload.toString(),
                new ResultCallback() {
                    @Override
                    public void onFailure(String error) {
                        DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + error);
                        isStartupReporting = false;
                    }

                    @Override
                    public void onResponse(String response) {
                        DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + response);
                        // Startup responses are recorded under number 3; launch, version change,
                        // batch and event reports use 1, 2, 4 and 5.
                        AppContext.get().record(3, response);
                        isStartupReporting = false;
                    }
                }
            );
        } catch (JSONException e) {
            // A JSONException from put aborts before anything is posted, so the flag is cleared
            // here as well.
            isStartupReporting = false;
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other reports, this one hands its outcome to the caller's callback: onDone for an
     * accepted reply, or onFailure with the transport error, the server's message, or the raw
     * body.
     */
    public void reportEvent(Context context, String eventId, WithdrawCallback callback) {
        if (isEventReporting) {
            return;
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put(ConstantStrings.get(""), RequestBuilder.build(context));
            payload.put(ConstantStrings.get(""), eventId);
            payload.put(ConstantStrings.get(""), Status.getInstance().getSdkType());
            payload.put(ConstantStrings.get(""), AppContext.get().getAppId());
            payload.put(ConstantStrings.get(""), Status.getInstance().getVersionName());
            payload.put(ConstantStrings.get(""), Status.getInstance().getBuildId());
            payload.put(ConstantStrings.get(""), Status.getInstance().getChannel());

            String baseUrl = getBaseUrl(context);
            // Returns without invoking the callback, so a caller waiting for onDone or onFailure
            // hears nothing when no base URL is configured.
            if (TextUtils.isEmpty(baseUrl)) {
                DebugLog.warn(ConstantStrings.get(""), ConstantStrings.get(""));
                return;
            }

            String fullUrl = baseUrl + RequestPaths.withdrawPath;
            DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + fullUrl);

            isEventReporting = postData(fullUrl, payload.toString(),
                new ResultCallback() {
                    @Override
                    public void onFailure(String error) {
                        DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + error);
                        callback.onFailure(error);
                        isEventReporting = false;
                    }

                    @Override
                    public void onResponse(String response) {
                        DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + response);
                        AppContext.get().record(5, response);

                        try {
                            JSONObject reply = new JSONObject(response);
                            String code = reply.optString(ConstantStrings.get(""));
                            // The reply code is compared against a fixed constant; any other code
                            // goes to onFailure with the reply's message field.
                            if (ConstantStrings.get("").equals(code)) {
                                callback.onDone();
                            } else {
                                String msg = reply.optString(ConstantStrings.get(""));
                                callback.onFailure(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(response);
                        }
                        // The flag is cleared only after the callback returns, so a reportEvent
                        // call made from inside onDone or onFailure is still rejected.
                        isEventReporting = false;
                    }
                }
            );
        } catch (JSONException e) {
            isEventReporting = false;
            e.printStackTrace();
        }
    }

    /**
     * Sends every snapshot as one entry of a JSON array, each entry holding the reward type and
     * the snapshot's own array form; an empty list still posts, with an empty array.
     */
    public void reportBatch(Context context, List<RewardSnapshot> snapshots) {
        if (isBatchReporting) {
            return;
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put(ConstantStrings.get(""), RequestBuilder.build(context));
            payload.put(ConstantStrings.get(""), AppContext.get().getAppId());
            if (AdSdkManager.getInstance().isReady() && DebugLog.isEnabled()) {
                String datetime = DateFormatter.format(
                    System.currentTimeMillis(),
                    new SimpleDateFormat(ConstantStrings.get(""), LocaleUtils.getDefaultLocale())
                );
                payload.put(ConstantStrings.get(""), datetime);
            }
            payload.put(ConstantStrings.get(""), Status.getInstance().getVersionName());
            payload.put(ConstantStrings.get(""), Status.getInstance().getBuildId());
            payload.put(ConstantStrings.get(""), Status.getInstance().getChannel());

            JSONArray array = new JSONArray();
            for (RewardSnapshot snapshot : snapshots) {
                JSONObject entry = new JSONObject();
                entry.put(ConstantStrings.get(""), snapshot.getRewardType());
                entry.put(ConstantStrings.get(""), snapshot.toJsonArray());
                array.put(entry);
            }
            payload.put(ConstantStrings.get(""), array);

            String baseUrl = getBaseUrl(context);
            if (TextUtils.isEmpty(baseUrl)) {
                DebugLog.warn(ConstantStrings.get(""), ConstantStrings.get(""));
                return;
            }

            String fullUrl = baseUrl + RequestPaths.claimPath;
            DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + fullUrl);

            isBatchReporting = postData(fullUrl, payload.toString(),
                new ResultCallback() {
                    @Override
                    public void onFailure(String error) {
                        DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + error);
                        // Failures are recorded under the same number 4 as successes, but wrapped
                        // in a JSON object holding the error text; when that text contains a fixed
                        // marker, code 701 is added beside it.
                        try {
                            JSONObject err = new JSONObject();
                            err.put(ConstantStrings.get(""), error);
                            // The isEmpty check also guards against a null error, which would
                            // otherwise throw from contains.
                            if (!TextUtils.isEmpty(error)
                                    && error.contains(ConstantStrings.get(""))) {
                                err.put(ConstantStrings.get(""), 701);
                            }
                            AppContext.get().record(4, err.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        isBatchReporting = false;
                    }

                    @Override
                    public void onResponse(String response) {
                        DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + response);
                        AppContext.get().record(4, response);
                        isBatchReporting = false;
                    }
                }
            );
        } catch (JSONException e) {
            isBatchReporting = false;
            e.printStackTrace();
        }
    }

    /**
     * Streams the response body in 2048-byte chunks into a file named fileName in the external
     * cache directory, reporting progress through onIntResult, the finished file through
     * onFileResult, and any error text through onStringResult.
     */
    public void downloadFile(String url, String fileName, ValueSink callback) {
        NetworkRequest.fetch(url, new AdAppConfig() {
            @Override
            public void onResponse(ResponseBody response) {
                byte[] buffer = new byte[2048];
                File file = new File(
                    AppContext.get().getContext().getExternalCacheDir().getPath(),
                    fileName
                );
                FileOutputStream out = null;
                InputStream in = null;
                try {
                    in = response.byteStream();
                    long total = response.contentLength();
                    // An existing file with the same name is overwritten, since FileOutputStream
                    // opens it without append.
                    out = new FileOutputStream(file);
                    long downloaded = 0L;
                    while (true) {
                        int len = in.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        downloaded += len;
                        out.write(buffer, 0, len);
                        // Progress is a whole percent of contentLength, truncated by the int cast:
                        // 1024 of 4096 bytes gives 0.25 * 100 = 25. It is reported after every
                        // chunk, so the same value can repeat.
                        int percent = (int) (downloaded * 1.0f / total * 100.0f);
                        callback.onIntResult(percent);
                    }
                    // Flushing before onFileResult makes sure every buffered byte has been handed
                    // to the file before the caller gets it; closing still happens in finally.
                    out.flush();
                    callback.onFileResult(file);
                } catch (Exception e) {
                    // Any failure while opening, reading or writing lands here, and the caller
                    // receives only the localized message, which can be null.
                    callback.onStringResult(e.getLocalizedMessage());
                } finally {
                    // Close errors are swallowed so they never replace the result already
                    // delivered to the callback.
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport errors from NetworkRequest go straight to onStringResult, the same
                // channel used for read and write failures.
                callback.onStringResult(error);
            }
        });
    }

    /**
     * Before building anything, requires both a user id and an app id to be non-empty and
     * different from each other.
     */
    public void reportVersionChange(Context context) {
        if (isVersionReporting) {
            return;
        }

        JSONObject payload = new JSONObject();
        String userId = AppContext.get().getUserId();
        String appId = AppContext.get().getAppId();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId)) {
            DebugLog.warn(ConstantStrings.get(""), ConstantStrings.get(""));
            return;
        }
        // Equal ids are rejected with a warning and nothing is posted.
        if (userId.equals(appId)) {
            DebugLog.warn(ConstantStrings.get(""), ConstantStrings.get(""));
            return;
        }

        try {
            payload.put(ConstantStrings.get(""), RequestBuilder.build(context));
            payload.put(ConstantStrings.get(""), userId);
            payload.put(ConstantStrings.get(""), appId);
            payload.put(ConstantStrings.get(""), context.getPackageName());
            payload.put(ConstantStrings.get(""), ConstantStrings.get(""));
            payload.put(ConstantStrings.get(""), Status.getInstance().getVersionName());
            payload.put(ConstantStrings.get(""), Status.getInstance().getBuildId());
            payload.put(ConstantStrings.get(""), Status.getInstance().getChannel());

            String baseUrl = getBaseUrl(context);
            if (TextUtils.isEmpty(baseUrl)) {
                DebugLog.warn(ConstantStrings.get(""), ConstantStrings.get(""));
                return;
            }

            String fullUrl = baseUrl + RequestPaths.orderPath;
            DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + fullUrl);

            isVersionReporting = postData(fullUrl, payload.toString(),
                new ResultCallback() {
                    @Override
                    public void onFailure(String error) {
                        DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + error);
                        isVersionReporting = false;
                    }

                    @Override
                    public void onResponse(String response) {
                        DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + response);
                        // Version-change responses are recorded under number 2; failures are only
                        // logged, not recorded.
                        AppContext.get().record(2, response);
                        isVersionReporting = false;
                    }
                }
            );
        } catch (JSONException e) {
            isVersionReporting = false;
            e.printStackTrace();
        }
    }

    /**
     * Reads the base URL from a nested object of the loaded config. When the object or the key is
     * missing the result is an empty string, never null, so callers test it with
     * TextUtils.isEmpty.
     */
    public String getBaseUrl(Context context) {
        String baseUrl = "";
        JSONObject config = ConfigLoader.loadConfig(context);
        JSONObject sub = config.optJSONObject(ConstantStrings.get(""));
        if (sub != null) {
            baseUrl = sub.optString(ConstantStrings.get(""));
        }
        if (TextUtils.isEmpty(baseUrl)) {
            // The warning is logged here, and each caller logs its own warning again before giving
            // up.
            DebugLog.warn(ConstantStrings.get(""), ConstantStrings.get(""));
        }
        return baseUrl;
    }

    /**
     * Unlike the other reports, this method sets its flag before building the payload, so every
     * early exit below must clear it; a null share info, an empty base URL and a JSON error each
     * do.
     */
    public void reportLaunch(Context context) {
        if (isLaunchReporting) {
            DebugLog.warn(ConstantStrings.get(""), ConstantStrings.get(""));
            return;
        }
        isLaunchReporting = true;

        JSONObject payload = new JSONObject();
        try {
            ShareBase share = AppContext.get().getShareInfo();
            // Without share info the launch report is skipped, because its message is a required
            // payload field.
            if (share == null) {
                DebugLog.warn(ConstantStrings.get(""), ConstantStrings.get(""));
                isLaunchReporting = false;
                return;
            }

            payload.put(ConstantStrings.get(""), RequestBuilder.build(context));
            payload.put(ConstantStrings.get(""), AppContext.get().getAppId());
            payload.put(ConstantStrings.get(""), ConstantStrings.get(""));
            payload.put(ConstantStrings.get(""), context.getPackageName());

            String override = SdkConfig.getInstance(context).getOverrideValue();
            // The signature field joins a fixed prefix, this package's app signature, a fixed
            // separator and the override value; the override is also sent again as a field of its
            // own.
            StringBuilder sb = new StringBuilder(ConstantStrings.get(""));
            sb.append(AppInfo.getAppSignature(context, context.getPackageName()))
              .append(ConstantStrings.get(""))
              .append(override);
            payload.put(ConstantStrings.get(""), sb.toString());
            payload.put(ConstantStrings.get(""), override);

            payload.put(ConstantStrings.get(""), share.getMessage());
            payload.put(ConstantStrings.get(""), AppInfo.getVersion(context, context.getPackageName()));
            // The enabled status is sent as 1 and the disabled status as 2, never as a boolean.
            payload.put(ConstantStrings.get(""), Status.getInstance().isEnabled() ? 1 : 2);
            payload.put(ConstantStrings.get(""), Status.getInstance().getVersionName());
            payload.put(ConstantStrings.get(""), Status.getInstance().getBuildId());
            payload.put(ConstantStrings.get(""), Status.getInstance().getChannel());

            String baseUrl = getBaseUrl(context);
            if (TextUtils.isEmpty(baseUrl)) {
                DebugLog.warn(ConstantStrings.get(""), ConstantStrings.get(""));
                isLaunchReporting = false;
                return;
            }

            String fullUrl = baseUrl + RequestPaths.loginPath;
            DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + fullUrl);

            // The flag, already true, is replaced by postData's return, so a false return frees it
            // at once without waiting for a callback.
            isLaunchReporting = postData(fullUrl, payload.toString(),
                new ResultCallback() {
                    @Override
                    public void onFailure(String error) {
                        DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + error);
                        // Launch failures are also passed to EventTracker.logView with the value 2
                        // and the error text.
                        EventTracker.logView(2, error);
                        isLaunchReporting = false;
                    }

                    @Override
                    public void onResponse(String response) {
                        DebugLog.log(ConstantStrings.get(""), ConstantStrings.get("") + response);
                        // Status is reset before the response is recorded under number 1, so
                        // anything reading Status during that recording already sees the reset
                        // state.
                        Status.getInstance().reset();
                        AppContext.get().record(1, response);
                        isLaunchReporting = false;
                    }
                }
            );
        } catch (JSONException e) {
            e.printStackTrace();
            isLaunchReporting = false;
        }
    }
}
