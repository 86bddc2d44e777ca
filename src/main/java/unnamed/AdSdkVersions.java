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

    public static String getClassPresenceVersion() {
        String default_version = AdStringHelper.decode("");
        try {
            Class.forName(AdStringHelper.decode(""));
            default_version = AdStringHelper.decode("");
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

    public static String getAnythinkVersion() {
        String default_version = AdStringHelper.decode("");
        try {
            default_version = ATSDK.getSDKVersionName();
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

    public static String getInMobiVersion() {
        String default_version = AdStringHelper.decode("");
        try {
            default_version = InMobiSdk.getVersion();
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

    public static String getChartboostVersion() {
        String default_version = AdStringHelper.decode("");
        try {
            default_version = Chartboost.getSDKVersion();
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

    public static String getUnityAdsVersion() {
        String default_version = AdStringHelper.decode("");
        try {
            default_version = UnityAds.getVersion();
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

    public static String getSdkVersionOne() {
        String default_version = AdStringHelper.decode("");
        try {
            default_version = AdStringHelper.decode("");
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

    public static String getSdkVersionTwo() {
        String default_version = AdStringHelper.decode("");
        try {
            default_version = AdStringHelper.decode("");
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

    public static String getIronSourceVersion() {
        String default_version = AdStringHelper.decode("");
        try {
            default_version = com.ironsource.mediationsdk.utils.IronSourceUtils.getSDKVersion();
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

    public static String getSdkVersionThree() {
        String default_version = AdStringHelper.decode("");
        try {
            default_version = AdStringHelper.decode("");
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

    public static String getAppLovinVersion() {
        String default_version = AdStringHelper.decode("");
        try {
            default_version = AppLovinSdk.VERSION;
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

    public static String getSdkVersionFour() {
        String default_version = AdStringHelper.decode("");
        try {
            default_version = AdStringHelper.decode("");
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

    public static String getTikTokVersion() {
        String default_version = AdStringHelper.decode("");
        try {
            default_version = TTAdSdk.getAdManager().getSDKVersion();
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

    public static String getFyberVersion() {
        String default_version = AdStringHelper.decode("");
        try {
            default_version = InneractiveAdManager.getVersion();
        } catch (Throwable e) {
            // ignore
        }
        return default_version;
    }

}
