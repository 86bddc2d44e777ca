/*
 * Defers a network's load step until the AdColony SDK has been configured with every zone id this
 * process has collected. runAfterPrepare merges zones from the SDK manager config and this
 * instance's adUnitId into a static list shared by all subclasses, then passes the whole list to
 * AdColony.configure. Configure calls are kept at least five seconds apart through the static
 * lastInitTime. A call that comes sooner is posted to the main thread for the remaining time, then
 * configures and runs the callback. isValid tests whether a class can be loaded by reflection.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.melbelio.im.ad.AdStringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdColonyInitializer extends NetworkAdLoader {

    /*保存同时初始化的广告位id信息*/
    static List<String> configuredZones = new ArrayList<>();
    /*最后初始化的时间*/
    static long            lastInitTime;

    protected AtomicBoolean enabled = new AtomicBoolean(false);

    @Override
    protected void ensureInitialized() {
    }

    /**
     * Adds config zones to configuredZones without duplicates. A missing config or a null zones
     * array leaves the list unchanged and only logs.
     */
    private void loadConfiguredZones() {
        AdSdkManager sdkManager = AdSdkManager.getInstance();
        ZoneConfig zoneConfig = sdkManager.getConfig(AdStringHelper.decode(""), ZoneConfig.class);
        if (zoneConfig == null) {
            DebugLog.debug(AdStringHelper.decode(""),
                  AdStringHelper.decode(""));
        } else {
            String[] zones = zoneConfig.getZones();
            if (zones == null) {
                DebugLog.warn(AdStringHelper.decode(""),
                      AdStringHelper.decode(""));
            } else {
                StringBuilder sb = new StringBuilder();
                for (String zone : zones) {
                    if (!configuredZones.contains(zone)) {
                        configuredZones.add(zone);
                    }
                    sb.append(zone).append(AdStringHelper.decode(""));
                }
                DebugLog.info(AdStringHelper.decode(""), AdStringHelper.decode("") + sb.toString());
            }
        }
    }

    @Override
    protected void runAfterPrepare(final Runnable runnable) {
        if (configuredZones.contains(adUnitId)) {
            super.runAfterPrepare(runnable);
        } else {
            loadConfiguredZones();
            configuredZones.add(adUnitId);
            // Snapshot taken now, so a delayed configure uses the list as it stood at this call,
            // not ids added later.
            final String[] zoneIds = configuredZones.toArray(new String[0]);
            final long now = System.currentTimeMillis();
            //ADColony 不初始化并发请求限制接口，5秒间隔一次；
            if (Math.abs(now - lastInitTime) > 5 * 1000L) {
                logState(AdStringHelper.decode("") + Arrays.toString(zoneIds));
                AdColony.configure((Application) this.getContext().getApplicationContext(),
                      request.readAppId(), zoneIds);
                lastInitTime = now;
                runnable.run();
            } else {
                MainThread.postDelayed(() -> {
                    configureAndRun(zoneIds, runnable);
                }, 5 * 1000L - Math.abs(now - lastInitTime));
            }
        }
    }

    @Override
    protected boolean isValid() {
        final boolean hasAdColony;
        try {
            final String className = AdStringHelper.decode("");
            // An empty name skips the lookup and still counts as valid; any Throwable from the
            // lookup makes the check fail.
            if (!TextUtils.isEmpty(className)) {
                Class.forName(className);
            }
            hasAdColony = true;
        } catch (final Throwable e) {
            logState(AdStringHelper.decode("") + e.getMessage());
            return false;
        }
        return hasAdColony;
    }

    /**
     * Delayed path of runAfterPrepare; it stores the time the configure actually happens, not the
     * time of the request.
     */
    private void configureAndRun(String[] zoneIds, Runnable canShowRunnable) {
        logState(AdStringHelper.decode("") + Arrays.toString(zoneIds));
        AdColony.configure((Application) this.getContext().getApplicationContext(), request.readAppId(), zoneIds);
        lastInitTime = System.currentTimeMillis();
        canShowRunnable.run();
    }

    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }
}
