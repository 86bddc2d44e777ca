/*
 * Loader base that starts TTAdSdk once per process before it runs load work. runAfterPrepare
 * checks a static flag. On first use it reads the app id from AdAppConfig. If the id is empty, it
 * reports a load failure and drops the runnable. Otherwise it initializes the SDK with the app
 * name, the debug flag and coppa 0, sets the flag and runs the runnable. createAdInstance hands
 * the subclass's initSdk to MainThread.execute.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melbelio.im.ad.AdStringHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdSdkInitializer extends NetworkAdLoader {

    private static AtomicBoolean initialized = new AtomicBoolean(false);

    private void doInitSdk() {
        initSdk();
    }

    @Override
    protected void runAfterPrepare(Runnable runnable) {
        if (initialized.get()) {
            runnable.run();
            return;
        }
        String appId = AdAppConfig.getAppId();
        if (TextUtils.isEmpty(appId)) {
            handleLoadFailure(AdStringHelper.decode(""));
            return;
        }

        TTAdSdk.init(getContext(),
                new TTAdConfig.Builder()
                        .appId(appId)
                        .appName(AppInfo.getAppName(getContext(), getContext().getPackageName()))
                        .debug(DebugLog.isDebug())
                        .coppa(0)
                        .build());
        // The flag is set only after an id is found and init returns, so a missing id makes every
        // later call check it again.
        initialized.set(true);
        runnable.run();
    }

    @Override
    protected boolean isValid() {
        try {
            // An empty class name counts as valid; any Throwable from the class lookup, including
            // a missing class, is logged and returns false.
            String className = AdStringHelper.decode("");
            if (!TextUtils.isEmpty(className)) {
                Class.forName(className);
            }
            return true;
        } catch (Throwable e) {
            logState(AdStringHelper.decode("") + e.getMessage());
            return false;
        }
    }

    @Override
    protected void createAdInstance() {
        MainThread.execute(() -> {
            doInitSdk();
        });
    }

    @Override
    protected void ensureInitialized() {

    }

    protected abstract void initSdk();
}
