// Stand-in for Pangle's security ("ces") SDK (com.pgl.sys.ces, an obfuscated build), which no registry serves: called members only; the client records what it is handed and sends nothing.
package com.pgl.sys.ces;

import android.content.Context;

import java.util.HashMap;

import unnamed.AnalyticsClient;
import unnamed.SdkOptions;

public class b {
    public static AnalyticsClient a(Context context, String appId, int reportInterval, SdkOptions options) {
        return new Client();
    }

    /** Keeps the parameters and custom info it is given; reports nothing. */
    static final class Client implements AnalyticsClient {
        final HashMap<String, String> params = new HashMap<>();
        final HashMap<String, Object> customInfo = new HashMap<>();

        @Override
        public String pullVer(String ver) {
            return null;
        }

        @Override
        public void reportNow(String eventName) {
        }

        @Override
        public void setParams(String key, String value) {
            params.put(key, value);
        }

        @Override
        public String pullSg() {
            return null;
        }

        @Override
        public void setCustomInfo(HashMap<String, Object> info) {
            if (info != null) {
                customInfo.putAll(info);
            }
        }
    }
}
