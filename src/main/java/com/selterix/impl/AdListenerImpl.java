/*
 * Adapts the SDK's ad event listener to a game-side ISdkAdCallback bound to one ad position. Fail,
 * show, close, click and reward events are forwarded carrying only that position, and each is
 * skipped when the callback is null. Error and load-complete events go to EventReporter instead
 * and never reach the game callback.
 */
package com.selterix.impl;

import com.selterix.interf.ISdkAdCallback;

import unnamed.Ad;
import unnamed.AdError;
import unnamed.AdEventListener;
import unnamed.DebugLog;
import unnamed.EventReporter;
import unnamed.RewardItem;

/**
 * 广告监听实现类
 */
public class AdListenerImpl implements AdEventListener {
    private ISdkAdCallback sdkCallback;
    private int position;

    private AdListenerImpl(ISdkAdCallback cb, int pos) {
        sdkCallback = cb;
        position = pos;
    }

    public static AdListenerImpl create(ISdkAdCallback cb, int pos) {
        return new AdListenerImpl(cb, pos);
    }

    @Override
    public void onAdFail(AdError error) {
        if (null != sdkCallback) {
            sdkCallback.OnAdFail(position);
        }
    }

    @Override
    public void onAdShowed(Ad ad) {
        if (null != sdkCallback) {
            sdkCallback.OnAdShow(position);
        }
    }

    @Override
    public void onAdClosed(Ad ad) {
        DebugLog.log("SdkManager_Android","onAdClosed: "+position);
        if (null != sdkCallback) {
            sdkCallback.OnAdClosed(position);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (null != sdkCallback) {
            sdkCallback.OnAdClick(position);
        }
    }

    /**
     * The reward item is discarded; the callback receives only the position.
     */
    @Override
    public void onRewarded(Ad ad, RewardItem reward) {
        DebugLog.log("SdkManager_Android","onRewarded: "+position);
        if (null != sdkCallback) {
            sdkCallback.OnRewarded(position);
        }
    }

    @Override
    public void onAdError(Ad ad, AdError error) {
        // Does not call OnAdFail, so the game callback hears of failures only through onAdFail.
        EventReporter.reportWithExtra(this, ad, error);
    }

    @Override
    public void onLoadComplete(Ad ad) {
        EventReporter.report(this, ad);
    }
}
