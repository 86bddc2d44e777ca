/*
 * Reads the charging state and battery level from the sticky ACTION_BATTERY_CHANGED broadcast and
 * packs them into one numeric status code. recordSnapshot adds codes to a history list, and
 * getHistory joins the most recent ones with commas. A single lazily created instance keeps the
 * Context from the first getInstance call, and contexts passed later are ignored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

public class BatteryMonitor {

    private static BatteryMonitor instance = null;

    private BatteryMonitor(Context context) {
        this.context = context;
    }

    public static BatteryMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (BatteryMonitor.class) {
                if (instance == null) {
                    instance = new BatteryMonitor(context);
                }
            }
        }
        return instance;
    }

    private Context context = null;

    public int getBatteryLevel() {
        // Passing a null receiver only returns the current sticky intent; no receiver is left
        // registered.
        Intent batteryIntent = context.registerReceiver(null
                , new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null)
            return -1;
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // 电池电量，数字
        return Math.round(level / (float) scale * 100 * 10) / 10;
    }
    
    private List<String> history = new ArrayList<String>();

    // Keeps at most the last 10 entries once more than 20 are stored
    public void recordSnapshot() {
        String status = getStatusCode();
        if (status == null) return;
        history.add(status);
        try {
            int size = history.size();
            if (size > 20) {
                // The tail is copied into a new list before clearing, because a subList view would
                // be emptied along with its backing list. At 21 entries this keeps indexes 11 to
                // 20, which are the last 10.
                List<String> tempList = new ArrayList<String>(history.subList(size - 10, size));
                history.clear();
                history = tempList;
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Returns at most the last 10 codes joined by commas: an empty string when there are none, and
     * the single entry unchanged when there is one.
     */
    public synchronized String getHistory() {
        int size = history.size();
        if (size <=0)
            return "";
        else if (size ==1){
            return history.get(0);
        }
        String historyRecord = "";
        try {
            int index = size - 10;
            index = index <=0 ? 0: index;
            List<String> subList = history.subList(index, size);
            for (int i = 0;i< subList.size(); i++) {
                historyRecord += subList.get(i) + ",";
            }

            // Strips the comma left after the last item; size is at least 2 here, so the string is
            // never empty.
            historyRecord = historyRecord.substring(0, historyRecord.length()-1);
        } catch (final Throwable e){
            // ignore
        }

        return historyRecord;
    }

    // 充电状态 + 电池电量
    // 状态码： 10001  20077 30078
    //
    // 电源管理器获取充电状态方法空闲状态值 -1
    @SuppressLint("DefaultLocale")
    public String getStatusCode() {
        int status;
        int level;
        try {
            synchronized (this) {
                status = getChargingState();
                level = getBatteryLevel();
            }
        } catch (Exception e) {
            // -1*10000-1 = -10001, which is the code a charging state of -1 and a level of -1
            // would produce through the normal formula.
            return (-1 * 10000 - 1) + "";
        }
        // The charging state goes in the ten-thousands and the level below it, for example state 1
        // and level 85 give 10085.
        return (status * 10000 + level) + "";
    }

    public int getChargingState() {
        Intent batteryIntent = context.registerReceiver(null
                , new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null)
            return -1;
        // EXTRA_PLUGGED is 0 on battery and a positive plug type when charging; -1 is returned
        // when the extra is absent.
        return batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
    }

}
