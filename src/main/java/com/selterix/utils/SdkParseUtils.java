/*
 * Parses strings of the form "k1,v1#k2,v2" into a HashMap by splitting on "#" and then on ",". A
 * key that repeats is overwritten by its later entry.
 */
package com.selterix.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SdkParseUtils {
    private static final String SPLIT_ARRAY = "#";
    private static final String SPLIT_KEY = ",";


    public static Map<String, String> str2Map(String srcString) {
        Map<String, String> retMap = new HashMap<>();
        // Null or empty input gives an empty map, never null.
        if (TextUtils.isEmpty(srcString)) { return retMap; }
        String[] srcArray = srcString.split(SPLIT_ARRAY);
        if (null != srcArray) {
            String[] keyArray = null;
            for (int i = 0; i < srcArray.length; i++) {
                String key = srcArray[i];
                if (TextUtils.isEmpty(key)) { continue; }
                keyArray = key.split(SPLIT_KEY);
                if (null != keyArray) {
                    // Example: "a,1#b#c,2,3" gives {a=1, b="", c=2}; a trailing comma, as in "d,",
                    // also gives d="".
                    if (keyArray.length == 1) {
                        retMap.put(keyArray[0], "");
                    } else if (keyArray.length >= 2) {
                        retMap.put(keyArray[0], keyArray[1]);
                    }
                }
            }
        }
        return retMap;
    }
}
