/*
 * Adapts the SDK's NTP time listener to a game-side ISdkNtpCallback.
 */
package com.selterix.impl;

import com.selterix.interf.ISdkNtpCallback;

import unnamed.NtpTimeListener;

/**
 * 时间监听实现类
 */
public class NtpListenerImpl implements NtpTimeListener {
    private ISdkNtpCallback sdkCallback;

    private NtpListenerImpl(ISdkNtpCallback cb) {
        sdkCallback = cb;
    }

    public static NtpListenerImpl create(ISdkNtpCallback cb) {
        return new NtpListenerImpl(cb);
    }

    @Override
    public void onNtpTimeGet(long currentTime) {
        // The received time is dropped; the callback only signals that a time arrived.
        if (null != sdkCallback) {
            sdkCallback.OnNtpGet();
        }
    }
}
