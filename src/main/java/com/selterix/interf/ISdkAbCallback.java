package com.selterix.interf;

/**
 * AB事件回调
 */
public interface ISdkAbCallback {
    /**
     * AB事件请求成功
     */
    void OnAbSuccess(String abName, boolean isFromCache);
}
