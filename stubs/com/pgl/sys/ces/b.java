// Stand-in for Pangle's security ("ces") SDK (com.pgl.sys.ces, an obfuscated build), which no registry serves: called members only; the client sends nothing.
package com.pgl.sys.ces;

import android.content.Context;

import java.util.HashMap;

import unnamed.AnalyticsClient;
import unnamed.SdkOptions;

public class b {
    public static AnalyticsClient a(Context context, String appId, int reportInterval, SdkOptions options) {
        return new Client();
    }

    static final class Client implements AnalyticsClient {
        @Override
        public String pullVer(String ver) {
            return null;
        }

        @Override
        public void reportNow(String eventName) {
        }

        @Override
        public void setParams(String key, String value) {
        }

        @Override
        public String pullSg() {
            return null;
        }

        @Override
        public void setCustomInfo(HashMap<String, Object> info) {
        }
    }
}
