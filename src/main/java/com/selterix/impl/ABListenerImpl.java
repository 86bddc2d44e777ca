/*
 * Adapts the SDK's success callback to a game-side ISdkAbCallback for one AB name. The name is
 * turned into a server id once, when the listener is built, and onSuccess forwards to the game
 * only when the reported id matches it.
 */
package com.selterix.impl;

import com.selterix.interf.ISdkAbCallback;

import unnamed.AdSdkManager;
import unnamed.DebugLog;
import unnamed.SuccessCallback;

/**
 * ab监听实现类
 */
public class ABListenerImpl implements SuccessCallback {
    private ISdkAbCallback sdkCallback;
    private int abServerId;
    private String abName;

    private ABListenerImpl(ISdkAbCallback cb, String key) {
        sdkCallback = cb;
        abName = key;
        // Resolved only once; onSuccess compares against this stored id and never looks the name
        // up again.
        abServerId = AdSdkManager.getInstance().getIdForName(abName);
    }

    public static ABListenerImpl create(ISdkAbCallback cb, String key) {
        return new ABListenerImpl(cb, key);
    }

    @Override
    public void onSuccess(int serverId, boolean isCache) {
        DebugLog.log("SdkManager_Android", "onABSuccess-abName: " + abName + "--isCache:" + isCache);
        if (abServerId == serverId) {
            if (null != sdkCallback) {
                sdkCallback.OnAbSuccess(abName, isCache);
            }
        }
    }
}
