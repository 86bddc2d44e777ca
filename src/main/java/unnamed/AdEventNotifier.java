/*
 * Static report overloads accept an ad event plus an optional success flag, cross data, parameter
 * map, or request code and message; every body is empty.
 */
package unnamed;

import com.im.pro.share.data.CrossData;

import java.util.Map;

public final class AdEventNotifier {

    public static void report(AdEvent event) {
    }

    public static void report(AdEvent event, boolean succeed) {
    }

    public static void report(AdEvent event, CrossData crossData) {
    }

    public static void report(AdEvent event, Map params) {
    }

    public static void report(AdEvent event, boolean requestSucceed, int returnCode, String returnMsg){
    }
}
