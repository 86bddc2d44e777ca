/*
 * Holds share settings read from a JSON object on top of the cache entry behaviour inherited from
 * CacheEntry, and answers validity, position and mode questions from them.
 */
package com.im.pro.share.data;

import org.json.JSONObject;

import com.im.fission.ConstantStrings;

import unnamed.CacheEntry;

public class ShareBase extends CacheEntry
{
    int mode     = 2;
    String message  = "";
    int position   = 2;
    @Deprecated
    int version    = 1;
    int retries    = 2;
    int minSize    = 8;
    int maxSize    = 10;

    @Override
    public void parseConfig(int indexId,JSONObject json)
    {
        // A null object leaves every field at its initial value, so isFirstPosition and
        // isSingleMode stay false.
        if (json != null)
        {
            // These three reads have no fallback, so a missing key sets mode and position to 0 and
            // message to an empty string; the four reads below keep their current value instead.
            mode    = json.optInt(ConstantStrings.decode(""));
            message = json.optString(ConstantStrings.decode(""));
            position   =  json.optInt(ConstantStrings.decode(""));
            version    =  json.optInt(ConstantStrings.decode(""),version);
            retries    =  json.optInt(ConstantStrings.decode(""),retries);
            minSize    =  json.optInt(ConstantStrings.decode(""),minSize);
            maxSize    =  json.optInt(ConstantStrings.decode(""),maxSize);
        }

    }

    public boolean isValid()
    {
        return hasRecords() && !isExpired();
    }

    public boolean isFirstPosition()
    {
        if (position == 1 )
        {
            return true;
        }
        return false;
    }


    public String getMessage()
    {
        return message;
    }


    public boolean isSingleMode() {
        if (mode == 1 ) {
            return true;
        }
        return false;
    }

    public int getRetries() {
        return retries;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMinSize() {
        return minSize;
    }
}
