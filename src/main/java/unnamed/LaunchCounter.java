/*
 * Tracks app launches in a preferences store and classifies them into a launch state of 0, 1 or 2.
 * recordLaunch stamps the session start time and increments the launch count. computeLaunchState
 * reads the stored timestamps and the count, stores the result in launchState, and returns it.
 */
package unnamed;

import android.content.Context;

import com.im.fission.FissionStringHelper;

public class LaunchCounter {

    public static final String logTag = FissionStringHelper.decode("");
    private static final String lastLaunchTimeKey;
    private static final String sessionStartKey;
    private static final String launchCountKey;
    /**
     * Holds the result of the last computeLaunchState call and starts at 0.
     */
    int launchState = 0;
    Context context;
    PrefsStore store;

    static {
        FissionStringHelper.decode("");
        lastLaunchTimeKey = FissionStringHelper.decode("");
        sessionStartKey = FissionStringHelper.decode("");
        launchCountKey = FissionStringHelper.decode("");
    }

    public LaunchCounter(Context context) {
        this.context = context;
        store = PreferenceStoreFactory.create(context, FissionStringHelper.decode(""));
    }

    private long currentTimeMillis() {
        return System.currentTimeMillis();
    }


    public void recordLaunch() {
        // Only the session start and the count are written here. The last-launch time is written
        // only by computeLaunchState.
        store.setLong(sessionStartKey, currentTimeMillis());
        int count = store.getInt(launchCountKey, 0);
        this.store.setInt(launchCountKey, count + 1);
    }

    public int computeLaunchState() {
        long lastLaunchTimestamp = store.getLong(lastLaunchTimeKey, 0);
        DebugLog.log(logTag, FissionStringHelper.decode("") + TimeUtils.format(lastLaunchTimestamp));

        // When the stored last-launch time is not valid (0 when the key is missing), the state is
        // 0 and the current time is saved, so the next call takes the else branch if TimeUtils
        // accepts that time.
        if (!TimeUtils.isValid(lastLaunchTimestamp)) {
            launchState = 0;
            DebugLog.log(logTag, FissionStringHelper.decode(""));
            this.store.setLong(lastLaunchTimeKey, currentTimeMillis());
        } else {
            // This reads the session start key that recordLaunch writes.
            long firstLaunchTime = store.getLong(sessionStartKey, 0);
            DebugLog.log(logTag, FissionStringHelper.decode("") + TimeUtils.format(firstLaunchTime));
            if (TimeUtils.isValid(firstLaunchTime)) {
                launchState = 0;
                DebugLog.log(logTag, FissionStringHelper.decode(""));
            } else {
                int requiredLaunches;
                int launchCount = store.getInt(launchCountKey, 0);
                DebugLog.log(logTag, FissionStringHelper.decode("") + launchCount);
                long threshold = ConfigProvider.getInstance().getLaunchThreshold();
                // When the threshold equals 50, large screens need 2 launches and others need 3.
                // Any other threshold needs 1. For example, threshold 50, not a large screen and a
                // count of 2: 2 < 3, so the state is 2.
                if (threshold == 50) {
                    if (AppContext.get().isLargeScreen()) {
                        requiredLaunches = 2;
                    } else {
                        requiredLaunches = 3;
                    }
                } else {
                    requiredLaunches = 1;
                }


                if (launchCount >= requiredLaunches) {
                    launchState = 1;
                } else {
                    launchState = 2;
                }
                DebugLog.log(logTag, FissionStringHelper.decode("") + launchState);
            }
        }
        return launchState;
    }
}
