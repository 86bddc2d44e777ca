package com.zenrador.fission;

/**
 * 裂变业务回调接口
 * 用于处理裂变任务执行结果的回调
 */
public interface ResultCallback {
    /**
     * 任务执行结果回调
     * @param success 任务是否执行成功
     * @param what 任务类型或状态码
     * @param content 回调内容
     */
    void onResult(boolean success, int what, String content);
}
