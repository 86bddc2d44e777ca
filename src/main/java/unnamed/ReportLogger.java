/*
 * Decides whether a new ad loader may be sent while other loaders are waiting, and logs each
 * decision through DebugLog under one fixed tag. isCompatible compares the current loader's type
 * with each cached loader's type and refuses on the first clash. The logging helpers join their
 * message fragments, and logTypes appends every cached loader's style name to its line.
 */
package unnamed;

import com.melbelio.im.ad.AdStringHelper;

import java.util.List;

public class ReportLogger {

    public static final String TAG = AdStringHelper.decode("");

    /**
     * @param currentReport 当前的一条数据
     * @param cachedReports  等待上报的list
     * @return 返回是否允许发送
     */
    public static boolean isCompatible(NetworkAdLoader currentReport, List<NetworkAdLoader> cachedReports) {
        boolean isCompatible = true;
        // A null or empty cache has nothing to clash with, so sending is allowed without any
        // logging.
        if (cachedReports == null || cachedReports.size() <= 0) {
            return true;
        }
        logTypes(cachedReports, AdStringHelper.decode(""));
        // The branches are tested in order, so a loader matching several types is judged by the
        // first one only. AdBase, AdColonyInitializer and BaseBannerAd each clash with their own
        // type and with UnityMediationAdapter. UnityMediationAdapter clashes with those three but
        // not with itself. For example, a current AdBase with a cached BaseBannerAd is allowed.
        if (currentReport instanceof AdBase) {
            logDebug(AdStringHelper.decode(""));
            for (NetworkAdLoader cItem : cachedReports) {
                if (cItem instanceof UnityMediationAdapter
                        || cItem instanceof AdBase) {
                    logInfo(AdStringHelper.decode(""));
                    return false;
                }
            }
        } else if (currentReport instanceof AdColonyInitializer) {
            logDebug(AdStringHelper.decode(""));
            for (NetworkAdLoader cItem : cachedReports) {
                if (cItem instanceof UnityMediationAdapter
                        || cItem instanceof AdColonyInitializer) {
                    logInfo(AdStringHelper.decode(""));
                    return false;
                }
            }
        } else if (currentReport instanceof BaseBannerAd) {
            logDebug(AdStringHelper.decode(""));
            for (NetworkAdLoader cItem : cachedReports) {
                if (cItem instanceof UnityMediationAdapter
                        || cItem instanceof BaseBannerAd) {
                    logInfo(AdStringHelper.decode(""));
                    return false;
                }
            }
        } else if (currentReport instanceof UnityMediationAdapter) {
            logDebug(AdStringHelper.decode(""));
            for (NetworkAdLoader cItem : cachedReports) {
                if (cItem instanceof AdBase
                        || cItem instanceof AdColonyInitializer
                        || cItem instanceof BaseBannerAd) {
                    logInfo(AdStringHelper.decode(""));
                    return false;
                }
            }
        } else {
            // Any other loader type has no clash rules and is allowed once its style name is
            // logged.
            logDebug(AdStringHelper.decode("") + currentReport.getStyle().getName() + AdStringHelper.decode(""));
            return true;
        }
        // This is reached only when a typed branch finds no clash, so it is always true here.
        return isCompatible;
    }


    /**
     * Fragments are concatenated with no separator.
     */
    private static String join(String... messages) {
        StringBuilder sb = new StringBuilder();
        for (String str : messages) {
            sb.append(str);
        }
        return sb.toString();
    }

    public static void logInfo(String... messages) {
        DebugLog.info(TAG, join(messages));
    }

    public static void logTypes(List<NetworkAdLoader> data, String... messages) {
        StringBuilder sb = new StringBuilder(AdStringHelper.decode(""));
        for (NetworkAdLoader item : data) {
            // A loader whose style lookup throws is left out of the list instead of aborting the
            // whole log line.
            try {
                sb.append(item.getStyle().getName() + AdStringHelper.decode(""));
            } catch (Exception ignored) {
            }

        }
        sb.append(AdStringHelper.decode(""));
        DebugLog.debug(TAG, join(messages) + sb);
    }

    public static void logDebug(String... messages) {
        DebugLog.debug(TAG, join(messages));
    }

}
