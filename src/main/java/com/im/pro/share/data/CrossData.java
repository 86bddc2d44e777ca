/*
 * Holds one promoted app entry as a serializable bean with a getter and setter for each field.
 * parseFromJson and toJsonStr read and write the same seven fields: id, package name, video link,
 * jump link, icon URL, app name and description. imgDef, rewardAmount, title, cta and videoPath
 * are changed only through their setters and otherwise keep their initial values.
 */
package com.im.pro.share.data;

import java.io.Serializable;

import com.im.fission.ConstantStrings;

import org.json.JSONException;
import org.json.JSONObject;

public class CrossData implements Serializable {
    String appName;
    String desc;
    String iconUrl;
    int id;
    /**
     * These initial values hold until a setter replaces them, because parseFromJson reads neither
     * this field nor the other defaulted fields.
     */
    String imgDef = ConstantStrings.get("");
    String jumpLink;
    String pkgName;
    /**
     * Defaults to 5, and only setRewardAmount changes it.
     */
    int rewardAmount = 5;
    String title = ConstantStrings.get("");
    String cta = ConstantStrings.get("");
    String videoLink;
    String videoPath;

    public String getAppName() {
        return this.appName;
    }

    public String getCta() {
        return this.cta;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getId() {
        return this.id;
    }

    public String getImgDef() {
        return this.imgDef;
    }

    public String getJumpLink() {
        return this.jumpLink;
    }

    public String getPkgName() {
        return this.pkgName;
    }

    public int getRewardAmount() {
        return this.rewardAmount;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVideoLink() {
        return this.videoLink;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    /**
     * Fills fields in place and returns this for chaining, while a null object leaves everything
     * as it was. Missing keys do not keep old values: optInt yields 0 and optString yields an
     * empty string, so parsing into an already filled object resets the absent fields.
     */
    public CrossData parseFromJson(JSONObject json) {
        if (json != null) {
            this.id = json.optInt(ConstantStrings.get(""));
            this.pkgName = json.optString(ConstantStrings.get(""));
            this.videoLink = json.optString(ConstantStrings.get(""));
            this.jumpLink = json.optString(ConstantStrings.get(""));
            this.iconUrl = json.optString(ConstantStrings.get(""));
            this.appName = json.optString(ConstantStrings.get(""));
            this.desc = json.optString(ConstantStrings.get(""));
        }
        return this;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgDef(String imgDef) {
        this.imgDef = imgDef;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Returns an empty string if building the object throws. A null field is left out of the
     * output, because org.json's put removes the key when given a null value.
     */
    public String toJsonStr() {
        JSONObject object = new JSONObject();
        try {
            object.put(ConstantStrings.get(""), this.id);
            object.put(ConstantStrings.get(""), this.pkgName);
            object.put(ConstantStrings.get(""), this.videoLink);
            object.put(ConstantStrings.get(""), this.jumpLink);
            object.put(ConstantStrings.get(""), this.iconUrl);
            object.put(ConstantStrings.get(""), this.appName);
            object.put(ConstantStrings.get(""), this.desc);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Covers id through rewardAmount, but leaves out desc and videoPath.
     */
    @Override
    public String toString() {
        return ConstantStrings.get("") + this.id + ConstantStrings.get("") + this.pkgName + "" + ConstantStrings.get("") + this.videoLink + "" + ConstantStrings.get("") + this.jumpLink + "" + ConstantStrings.get("") + this.iconUrl + "" + ConstantStrings.get("") + this.appName + "" + ConstantStrings.get("") + this.imgDef + "" + ConstantStrings.get("") + this.title + "" + ConstantStrings.get("") + this.cta + "" + ConstantStrings.get("") + this.rewardAmount + "";
    }
}
