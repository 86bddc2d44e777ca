/*
 * Coordinates a reward feature. init sets up the device id, session, reward storage, launch
 * counting and a network client, then waits for a remote config item and for SDK config changes.
 * When the config item arrives, it is stored in the session and its two remote files are cached
 * locally. The balance manager is then refreshed and the reward-balance flag is broadcast. If the
 * flag is set, a launch report goes out, and two seconds later a startup report follows if the
 * user is logged in. Config changes trigger requestReward, which reports a version change only
 * when the manager is configured, the user is logged in and the store's flag is clear. All
 * listener callbacks go through mainHandler, on the thread whose Looper was current when init ran.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.im.fission.ConstantStrings;
import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.ShareItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RewardManager implements SdkConfig.ConfigListener {

    private static final String tag = ConstantStrings.text("");
    protected Context context;
    protected List<AdEvent> listeners;
    /**
     * Set from the config item in fetchRewardConfig; it stays false until that callback delivers a
     * non-null item.
     */
    protected boolean hasRewardBalance = false;
    /**
     * Guards init, so a second call returns without rebuilding the helpers or registering
     * listeners again.
     */
    protected boolean initialized = false;
    protected ShareApiClient client;
    protected FissionRewardManager rewardStore;
    protected LaunchCounter launchCounter;
    protected Handler mainHandler;
    protected LoadCallback shareCallback;
    protected PackageRewardManager balanceManager;

    /**
     * 缓存规则:
     * <p>
     * +根据缓存文件名查询是否有文件，没有的话进行下载
     * <p>
     */
    private void cacheResources(ShareItem item) {
        File cachedData;
        // Two URLs are handled the same way, the item's title and its app name. Each is mapped to
        // a cache file name through FileCacheUtil, and a download starts only when no cached file
        // exists for that name.
        if (item != null && item.isValid()) {
            String imageUrl = item.getTitle();
            int version = item.getId();
            final String fileName = FileCacheUtil.toFileName(imageUrl);
            cachedData = FileCacheUtil.getCachedFile(context, fileName);
            DebugLog.d(tag, ConstantStrings.text("") + version + ConstantStrings.text("") + (cachedData != null));
            if (cachedData == null) { // 数据不存在，重新下载
                DebugLog.i(tag, ConstantStrings.text("") + version + ConstantStrings.text("") + imageUrl);
                // The current time in milliseconds is passed as the download's second argument.
                // The result comes back through the ValueSink, where only onFileResult acts on it.
                client.downloadFile(imageUrl, String.valueOf(System.currentTimeMillis()), new ValueSink() {
                    @Override
                    public void onIntResult(int result) { // do nothing
                    }

                    @Override
                    public void onFileResult(File result) {
                        // The downloaded file is moved into the external cache directory under the
                        // name computed from the URL before the download started.
                        File file = new File(context.getExternalCacheDir().getPath(), fileName);
                        result.renameTo(file);
                        if (DebugLog.isDebug()) {
                            DebugLog.i(ConstantStrings.text(""), ConstantStrings.text("") + file.getAbsoluteFile());
                        }
                    }

                    @Override
                    public void onStringResult(String result) {
                        DebugLog.i(ConstantStrings.text(""), ConstantStrings.text("") + fileName + ConstantStrings.text("") + result);
                    }
                });
            }

            // The app-name URL goes through the same check and download independently, whether or
            // not the first resource was already cached.
            String appUrl = item.getAppName();
            int type4Version = item.getType();
            final String appFileName = FileCacheUtil.toFileName(appUrl);
            File type4CachedData = FileCacheUtil.getCachedFile(context, appFileName);
            DebugLog.d(tag, ConstantStrings.text("") + type4Version + ConstantStrings.text("") + (type4CachedData != null));
            if (type4CachedData == null) {
                DebugLog.i(tag, ConstantStrings.text("") + type4Version + ConstantStrings.text("") + appUrl);
                client.downloadFile(appUrl, String.valueOf(System.currentTimeMillis()), new ValueSink() {
                    @Override
                    public void onIntResult(int result) { // do nothing
                    }

                    @Override
                    public void onFileResult(File result) {
                        File file = new File(context.getExternalCacheDir().getPath(), appFileName);
                        result.renameTo(file);
                        if (DebugLog.isDebug()) {
                            DebugLog.i(ConstantStrings.text(""), ConstantStrings.text("") + file.getAbsoluteFile());
                        }
                    }

                    @Override
                    public void onStringResult(String result) {
                        DebugLog.i(ConstantStrings.text(""), ConstantStrings.text("") + appFileName + ConstantStrings.text("") + result);
                    }
                });
            }
        } else {
            // A null or invalid item skips both resources and only logs a warning.
            DebugLog.w(tag, ConstantStrings.text(""));
        }
    }

    public void onLoadError(int errorCode, String message) {
        rewardStore.handleEvent(errorCode, message);
    }

    @Override
    public void onConfigChanged(SdkConfig config) {
        DebugLog.i(tag, ConstantStrings.text(""));
        DebugLog.i(tag, ConstantStrings.text("") + config.getOverrideValue());
        DebugLog.i(tag, ConstantStrings.text(""));
        // Every config change runs the requestReward checks again.
        requestReward();
    }

    public void init(Context context) {
        if (initialized) {
            return;
        }
        // Device id and session are prepared first, because checkAvailable and the config callback
        // later rely on SessionManager.
        DeviceIdManager.fetchCachedId(context);
        SessionManager.getInstance().init(context);
        this.context = context;

        // Until init creates this list, the post methods and flushPending schedule nothing,
        // because they check listeners for null.
        listeners = new ArrayList<AdEvent>();
        mainHandler = new Handler();
        client = new ShareApiClient();

        rewardStore = new FissionRewardManager(this.context);
        this.balanceManager = new PackageRewardManager(this.context);
        launchCounter = new LaunchCounter(this.context);

        // The config callback is registered and the SdkConfig listener is added before initialized
        // is set.
        this.fetchRewardConfig();
        this.registerListener();
        initialized = true;
    }

    public void postCrossData(final CrossData data) {
        if (listeners != null) {
            // Dispatch is posted to mainHandler rather than run directly, so listeners are always
            // called on that handler's thread.
            mainHandler.post(new Runnable() {
                public void run() {
                    dispatchCrossData(data);
                }
            });
        }
    }

    public void postBoolean(final boolean result) {
        if (listeners != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    dispatchBoolean(result);
                }
            });
        }
    }

    public void postResult(final boolean success, final int code, final String message) {
        if (listeners != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    dispatchResult(success, code, message);
                }
            });
        }
    }

    private void dispatchCrossData(CrossData data) {
        for (AdEvent l : listeners) {
            l.onCrossData(data);
        }
    }

    private void dispatchBoolean(boolean result) {
        for (AdEvent l : listeners) {
            l.onSwitchChanged(result);
        }
    }

    private void dispatchResult(boolean success, int errorCode, String msg) {
        for (AdEvent l : listeners) {
            l.onWithdrawResult(success, errorCode, msg);
        }
    }

    protected boolean checkAvailable() {
        // Returns false, with a warning, whenever SessionManager reports no login.
        if (!SessionManager.getInstance().isLoggedIn()) {
            DebugLog.w(tag, ConstantStrings.text(""));
            return false;
        }
        return true;
    }

    public void reload() {
        rewardStore.clearType4Reward();
    }

    public boolean isEnabled() {
        return this.hasRewardBalance;
    }

    protected void requestReward() {
        DebugLog.i(tag, ConstantStrings.text(""));
        // The three checks run in order and the first one that fails returns early: configuration,
        // then login, then the store's flag. Only when all three pass is the version change
        // reported.
        if (!this.isConfigured()) {
            DebugLog.w(tag, ConstantStrings.text(""));
            return;
        }
        DebugLog.w(tag, ConstantStrings.text(""));
        if (!this.checkAvailable()) {
            DebugLog.w(tag, ConstantStrings.text(""));
            return;
        }

        if (rewardStore.isFlagSet()) {
            DebugLog.w(tag, ConstantStrings.text(""));
            return;
        }
        client.reportVersionChange(context);
    }

    public ShareItem getRewardData() {
        // The item is looked up by key and type on each call; nothing is cached here.
        return AdSdkManager.getInstance().getConfig(ConstantStrings.text(""), ShareItem.class);
    }

    public boolean flushPending() {
        // Returns false before init, when the store does not exist, or when it holds no rewards.
        // When it holds at least one, it returns true whether or not listeners exist to be
        // notified.
        if (rewardStore == null) {
            return false;
        }
        if (rewardStore.getRewardsById().size() > 0) {
            DebugLog.i(tag, ConstantStrings.text(""));
            DebugLog.i(tag, ConstantStrings.text("") + rewardStore.getRewardsById());
            DebugLog.i(tag, ConstantStrings.text(""));
            if (listeners != null) {
                mainHandler.post(new Runnable() {
                    public void run() {
                        notifyBalanceChanged();
                    }
                });
            }
            return true;
        }
        return false;
    }

    private void notifyBalanceChanged() {
        for (AdEvent l : listeners) {
            // The map is read again when the Runnable runs, so listeners see the store's contents
            // at that moment, not at the moment flushPending checked the size.
            l.onFissionRewards(rewardStore.getRewardsById());
        }
    }

    public boolean isConfigured() {
        SdkConfig config = SdkConfig.getInstance(context);
        String name = config.getOverrideValue();
        // Returns true only when all of these hold: the override value is non-empty, it passes the
        // contains check, and the store's uuid is non-empty and differs from its saved Android id.
        if (TextUtils.isEmpty(name)) {
            DebugLog.w(tag, ConstantStrings.text(""));
            return false;
        }
        if (!name.contains(ConstantStrings.text(""))) {
            DebugLog.w(tag, ConstantStrings.text(""));
            return false;
        }
        String userId = rewardStore.getUuid();
        if (TextUtils.isEmpty(userId)) {
            DebugLog.w(tag, ConstantStrings.text(""));
            return false;
        } else if (!userId.equals(rewardStore.getAndroidId())) {
            // 与已保存的用户ID不一致
            return true;
        } else {
            // A uuid equal to the saved Android id counts as not configured.
            DebugLog.w(tag, ConstantStrings.text(""));
            return false;
        }
    }

    protected void registerListener() {
        SdkConfig config = SdkConfig.getInstance(context);
        // Registering with SdkConfig makes later config changes reach onConfigChanged and
        // therefore requestReward.
        config.addListener(this, true);
    }

    protected void fetchRewardConfig() {
        // The id is resolved once and captured, so the callback ignores notifications for any
        // other id.
        final int listenerId = AdSdkManager.getInstance().getIdForName(ConstantStrings.text(""));
        AdSdkManager.getInstance().registerListener(listenerId, new SuccessCallback() {
            @Override
            public void onSuccess(int id, boolean success) {
                if (id == listenerId) {
                    ShareItem item = getRewardData();
                    // A missing item stops here and leaves hasRewardBalance and the listeners
                    // untouched.
                    if (item == null) {
                        DebugLog.d(ConstantStrings.text(""), ConstantStrings.text(""));
                        return;
                    }
                    DebugLog.i(ConstantStrings.text(""), ConstantStrings.text("") + item.toString());
                    // The item is stored in the session and its files are cached before the
                    // balance flag is updated and broadcast.
                    SessionManager.getInstance().setItem(item);

                    RewardManager.this.cacheResources(item);
                    RewardManager.this.balanceManager.refresh();

                    hasRewardBalance = item.hasRewardBalance();
                    DebugLog.i(ConstantStrings.text(""), "\n\n");
                    DebugLog.i(ConstantStrings.text(""), ConstantStrings.text(""));
                    DebugLog.i(ConstantStrings.text(""), ConstantStrings.text("") + hasRewardBalance);
                    DebugLog.i(ConstantStrings.text(""), ConstantStrings.text(""));
                    // Listeners receive the flag whether it is true or false; the reports below
                    // are sent only when it is true.
                    postBoolean(hasRewardBalance);
                    if (RewardManager.this.hasRewardBalance) {
                        DebugLog.i(ConstantStrings.text(""), ConstantStrings.text(""));
                        client.reportLaunch(context);
                        // The startup report runs 2000 ms later on mainHandler, and only if the
                        // user is logged in at that moment.
                        mainHandler.postDelayed(() -> retry(), 2000);
                    }
                }
            }

            private void retry() {
                if (RewardManager.this.checkAvailable()) {
                    client.reportStartup(context);
                }
            }
        }, false);
    }

    public void onBalanceChanged() {
        if (listeners != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    notifyRewardBalanceChanged();
                }
            });
        }
    }

    private void notifyRewardBalanceChanged() {
        for (AdEvent l : listeners) {
            l.onFissionRewardBalanceChange();
        }
    }

    public boolean hasReward() {
        // Calls getRewardData twice, and returns false for a missing item as well as for an
        // invalid one.
        return this.getRewardData() != null && this.getRewardData().isValid();
    }
}
