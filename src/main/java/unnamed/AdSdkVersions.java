/*
 * Returns version strings for ad SDKs that may or may not be bundled with the app. Each getter
 * starts from a decoded default, then tries a replacement inside a try block. Any Throwable is
 * swallowed, so a missing or failing SDK yields the default instead of an exception. Some getters
 * call an SDK's version API, one checks whether a class can be loaded, and the rest only swap one
 * decoded string for another.
 */
package unnamed;

import com.anythink.core.api.ATSDK;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.melbelio.im.ad.AdStringHelper;
import com.unity3d.ads.UnityAds;

public class AdSdkVersions {

    /**
     * The result depends only on whether Class.forName succeeds: if the class loads, the second
     * decoded string is returned, and otherwise the first one is.
     */
    public static String getClassPresenceVersion() {
        String version = AdStringHelper.decode("");
        try {
            Class.forName(AdStringHelper.decode(""));
            version = AdStringHelper.decode("");
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

    public static String getAnythinkVersion() {
        String version = AdStringHelper.decode("");
        try {
            // The catch is on Throwable rather than Exception, so the linkage Error raised when
            // the SDK class is absent at runtime also falls back to the default.
            version = ATSDK.getSDKVersionName();
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

    public static String getInMobiVersion() {
        String version = AdStringHelper.decode("");
        try {
            version = InMobiSdk.getVersion();
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

    public static String getChartboostVersion() {
        String version = AdStringHelper.decode("");
        try {
            version = Chartboost.getSDKVersion();
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

    public static String getUnityAdsVersion() {
        String version = AdStringHelper.decode("");
        try {
            version = UnityAds.getVersion();
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

    /**
     * The try block calls only the decoder, so this returns the second decoded string unless
     * decoding throws, in which case the first one is returned; the other numbered getters work
     * the same way.
     */
    public static String getSdkVersionOne() {
        String version = AdStringHelper.decode("");
        try {
            version = AdStringHelper.decode("");
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

    public static String getSdkVersionTwo() {
        String version = AdStringHelper.decode("");
        try {
            version = AdStringHelper.decode("");
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

    public static String getIronSourceVersion() {
        String version = AdStringHelper.decode("");
        try {
            // Referenced by its fully qualified name with no import; a missing class is handled
            // the same way as in the other getters.
            version = com.ironsource.mediationsdk.utils.IronSourceUtils.getSDKVersion();
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

    public static String getSdkVersionThree() {
        String version = AdStringHelper.decode("");
        try {
            version = AdStringHelper.decode("");
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

    public static String getAppLovinVersion() {
        String version = AdStringHelper.decode("");
        try {
            version = AppLovinSdk.VERSION;
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

    public static String getSdkVersionFour() {
        String version = AdStringHelper.decode("");
        try {
            version = AdStringHelper.decode("");
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

    public static String getTikTokVersion() {
        String version = AdStringHelper.decode("");
        try {
            // A chained call: if getAdManager() throws or returns null, the resulting exception is
            // caught and the default is returned.
            version = TTAdSdk.getAdManager().getSDKVersion();
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

    public static String getFyberVersion() {
        String version = AdStringHelper.decode("");
        try {
            version = InneractiveAdManager.getVersion();
        } catch (Throwable e) {
            // ignore
        }
        return version;
    }

}
