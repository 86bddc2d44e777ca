package com.selterix.interf;

/**
 * Game-facing SDK surface: ads are addressed by an integer position, AB tests by name.
 */
public interface ISdk {
    /**
     * SDK初始化
     */
    void OnGameInit();

    /**
     * 进入游戏
     */
    void OnGameEnter();

    /**
     * 获取AB测试内容
     **/
    String GetAbContent(String abName);

    /**
     * 发起AB请求
     **/
    void PostAbRequest(String abName);

    /**
     * 网络是否可用
     **/
    boolean IsNetworkOk();

    /**
     * 获取Bugly ID
     */
    String GetBuglyId();

    /**
     * 设置语言码
     */
    void SetAppLanguageCode(String langCode);

    /**
     * 指定位置广告是否有缓存
     */
    boolean HadCache(int position);

    /**
     * 广告加载是否完成
     */
    boolean IsLoadingReady();

    /**
     * 获取NTP
     */
    long GetCurrentNtpTime();

    /**
     * 获取NTP获取状态
     */
    boolean HadInitNtpTime();

    /**
     * 设置NTP监听
     */
    void AddNtpListener(ISdkNtpCallback ntpCb);

    /**
     * 移除NTP监听
     */
    void RemoveNtpListener(ISdkNtpCallback ntpCb);

    /**
     * 设置AB监听
     */
    void AddAbListener(String abName, ISdkAbCallback abCb);

    /**
     * 移除AB监听
     */
    void RemoveAbListener(String abName, ISdkAbCallback abCb);

    /**
     * 添加广告监听
     */
    void AddAdListener(int position, ISdkAdCallback adCb);

    /**
     * 注册广告页面显示
     *
     * @param position 位置
     * @param desc     描述
     */
    void AdPageShow(int position, String desc);

    /**
     * 注册广告页面点击
     *
     * @param position 位置
     * @param desc     描述
     */
    void AdPageClick(int position, String desc);

    /**
     * 插页广告
     */
    void LoadAd(int position);

    /**
     * 加载插页广告
     *
     * @param position 位置
     * @param desc     描述
     * @param callback 广告回调
     */
    boolean Load2ShowAd(int position, String desc, ISdkAdCallback callback);

    /**
     * 插页广告
     *
     * @param position 位置
     * @param desc     描述
     * @param callback 广告回调
     */
    boolean ShowAd(int position, String desc, ISdkAdCallback callback);

    /**
     * 启动（开屏）广告
     *
     * @param position 位置
     * @param desc     描述
     * @param callback 广告回调
     */
    boolean ShowOpenAd(int position, String desc, ISdkAdCallback callback);

    /**
     * 加载激励视频
     */
    void LoadRewardAd(int position);

    /**
     * 加载（有广告则立即显示）激励视频
     *
     * @param position 位置
     * @param desc     描述
     * @param callback 广告回调
     */
    void Load2ShowRewardAd(int position, String desc, ISdkAdCallback callback);

    /**
     * 进行激励视频
     *
     * @param position 位置
     * @param desc     描述
     * @param callback 广告回调
     */
    boolean ShowRewardAd(int position, String desc, ISdkAdCallback callback);

    /**
     * 获取Email
     */
    String GetEmail();

    /**
     * 应用名称
     */
    String GetAppName();

    /**
     * 获取插页广告次数
     */
    int GetFullAdTimes();

    /**
     * 剩余激励视频广告次数
     */
    int GetRewardAdTimes();

    /**
     * 跳转至FacebookPage
     */
    void Jump2FbPage();

    /**
     * 跳转至GooglePlay
     */
    void Jump2GpMark();

    /**
     * 跳转至隐私政策
     */
    void Jump2PrivacyCenter();

    /**
     * 跳转至服务条款
     */
    void Jump2TermsUseCenter();

    /**
     * 跳转至邮件
     */
    void Jump2Email();

    /**
     * 跳转至邮件
     */
    void Jump2EmailForReal();

    /**
     * 获取平台语言码
     */
    String GetSysLanguageCode();

    /**
     * 输出512数据
     */
    void Statics512(String key1, String key2);

    /**
     * 输出513数据
     */
    void Statics513(String key1, String key2);

    /**
     * Returns a pixel height, or 0 when no notch is detected.
     */
    int GetNotchScreen();

    /**
     * Returns whether logging is switched on.
     */
    boolean GetLogSwitch();

    /**
     * 获取当前地区
     */
    String GetCurrentRegion();

    /**
     * 是否为更新用户
     */
    boolean IsUpdateUser();
}
