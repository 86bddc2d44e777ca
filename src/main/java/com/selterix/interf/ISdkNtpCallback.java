package com.selterix.interf;

/**
 * NTP事件回调
 */
public interface ISdkNtpCallback {

    /**
     * NTP获取成功
     */
    void OnNtpGet();
}
