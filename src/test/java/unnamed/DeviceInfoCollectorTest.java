/*
 * Checks how the collector derives update status and install age by faking the app's first-install
 * and last-update times under Robolectric. The helper sets the times on the package record before
 * it initializes a config and builds a collector on it, so anything the collector reads sees the
 * faked values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    /**
     * Both arguments are milliseconds before the current time.
     */
    private DeviceInfoCollector collect(long installedAgo, long updatedAgo) {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        long now = System.currentTimeMillis();
        info.firstInstallTime = now - installedAgo;
        info.lastUpdateTime = now - updatedAgo;
        ConfigManager host = new DefaultConfig(context);
        host.init();
        return new DeviceInfoCollector(host);
    }

    // An install is an update when it was last updated after it was first installed; the day and
    // hour counts run from the first install.
    @Test
    public void updateAndInstallAge() {
        long hour = 3600_000L;
        // Installed 72.5 hours ago and updated 24 hours ago. 72.5 h counts as 3 whole days and 72
        // whole hours, which the two index getters must return.
        DeviceInfoCollector updated = collect(3 * 24 * hour + hour / 2, 24 * hour);
        assertTrue(updated.isUpdated());
        assertEquals(3, updated.getWeekIndex());
        assertEquals(72, updated.getDayIndex());

        // First install and last update are the same instant, so this install is not an update,
        // and half an hour gives 0 whole days.
        DeviceInfoCollector fresh = collect(hour / 2, hour / 2);
        assertFalse(fresh.isUpdated());
        assertEquals(0, fresh.getWeekIndex());
    }
}
