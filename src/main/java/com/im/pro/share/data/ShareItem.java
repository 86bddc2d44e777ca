/*
 * Extends the share settings with the fields of one share entry, filled from the same JSON object
 * in parseConfig and exposed through getters. The parent reads its own fields first, then this
 * class reads the entry fields and keeps the raw object, which toString prints along with every
 * parsed value from both classes.
 */
package com.im.pro.share.data;

import org.json.JSONObject;

import com.im.fission.ConstantStrings;

public class ShareItem extends ShareBase
{
    int type;
    long delay;
    String url;
    String iconUrl;
    String coverUrl;
    String clickUrl;
    String description;
    String title;
    String category;
    int count,interval;
    String versionName;
    String appName;
    int id;
    String tag;

    /**
     * Raw object from the last non-null parseConfig call; only toString reads it.
     */
    JSONObject json;

    public String getTitle()
    {
        return title;
    }

    @Override
    public void parseConfig(int indexId,JSONObject json)
    {
        // Runs before the null check, so the parent fields follow the same rules as for a plain
        // ShareBase.
        super.parseConfig(indexId,json);
        // With null, every field here keeps its Java default: strings stay null and delay, count
        // and interval stay 0, not the fallbacks below.
        if (json != null)
        {
            this.json    = json;
            this.id      = json.optInt(ConstantStrings.decode(""));
            this.title   = json.optString(ConstantStrings.decode(""));
            this.url     = json.optString(ConstantStrings.decode(""));
            this.iconUrl = json.optString(ConstantStrings.decode(""));
            this.coverUrl = json.optString(ConstantStrings.decode(""));
            this.clickUrl = json.optString(ConstantStrings.decode(""));
            this.type     = json.optInt(ConstantStrings.decode(""));
            this.appName = json.optString(ConstantStrings.decode(""));
            this.description = json.optString(ConstantStrings.decode(""));
            this.category = json.optString(ConstantStrings.decode(""));
            this.versionName = json.optString(ConstantStrings.decode(""));
            this.tag = json.optString(ConstantStrings.decode(""));
            // Missing keys give delay 150, count 1 and interval 90, while missing string keys
            // above give an empty string and missing int keys give 0.
            this.delay      = json.optLong(ConstantStrings.decode(""), 150);
            this.count      = json.optInt(ConstantStrings.decode(""), 1);
            this.interval   = json.optInt(ConstantStrings.decode(""), 90);
        }

    }

    public boolean hasRewardBalance()
    {
        // Requires both the inherited validity check and a positive count, so a count of 0 from
        // the config makes this false even for an entry that is otherwise valid.
        return isValid() && count > 0;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public int getCount()
    {
        return count;
    }

    public long getDelay()
    {
        return delay;
    }

    public String getUrl()
    {
        return url;
    }

    public String getCoverUrl()
    {
        return coverUrl;
    }

    public int getId()
    {
        return id;
    }

    public String getDescription()
    {
        return description;
    }

    public String getCategory()
    {
        return category;
    }

    public String getVersion()
    {
        return versionName;
    }

    public int getType()
    {
        return type;
    }

    public String getClickUrl()
    {
        return clickUrl;
    }

    public  String getAppName()
    {
        return appName;
    }

    public int getInterval()
    {
        return interval;
    }

    public String getTag()
    {
        return tag;
    }

    @Override
    public String toString()
    {
        // Each field is prefixed by its own decoded label; the parent's fields are reachable here
        // because both classes share a package and those fields are package-private.
        return ConstantStrings.decode("")   +    id +
                ConstantStrings.decode("") +  title + "" +
                ConstantStrings.decode("")  +    url + "" +
                ConstantStrings.decode("") +  iconUrl + "" +
                ConstantStrings.decode("")  + coverUrl + "" +
                ConstantStrings.decode("") + clickUrl + "" +
                ConstantStrings.decode("")  +type +
                ConstantStrings.decode("")  +appName + "" +
                ConstantStrings.decode("")   +description + "" +
                ConstantStrings.decode("")   +category + "" +
                ConstantStrings.decode("")   +versionName + "" +
                ConstantStrings.decode("")  +tag + "" +
                ConstantStrings.decode("") +delay +
                ConstantStrings.decode("") +interval +
                ConstantStrings.decode("") +count +
                ConstantStrings.decode("") +mode +
                ConstantStrings.decode("")  + message +""+
                ConstantStrings.decode("") + position +
                ConstantStrings.decode("") + version +
                ConstantStrings.decode("") + retries +
                ConstantStrings.decode("") + minSize +
                ConstantStrings.decode("") + maxSize +
                ConstantStrings.decode("") + json+"";
    }

}
