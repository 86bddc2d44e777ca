package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONObject;

/**
 * Init Bugly for crash reporting
 */
public final class CrashReporter
{
    private static String TAG = Strings.decode("");

    public static void initCrashReporting(Context context)
    {
        // skip when the required class cannot be loaded
        if(!isReportingSupported())
        {
            return;
        }

        String buglyId = "";
        JSONObject config = ConfigLoader.loadConfig(context);
        if(config != null)
        {
            JSONObject buglyConfig = config.optJSONObject(Strings.decode(""));
            if(buglyConfig != null)
            {
                buglyId = buglyConfig.optString(Strings.decode(""));
            }
        }

        if(!TextUtils.isEmpty(buglyId))
        {
            try
            {
                CrashReport.initCrashReport(context, buglyId, false);
            }
            catch(Throwable throwable)
            {
                DebugLog.log(TAG, Strings.decode("") + throwable.getMessage());
            }
        }
        else
        {
            DebugLog.log(TAG, Strings.decode(""));
        }
    }

    private static boolean isReportingSupported()
    {
        try
        {
            Class.forName(Strings.decode(""));
            return true;
        }
        catch(Throwable throwable)
        {
            return false;
        }
    }
}
