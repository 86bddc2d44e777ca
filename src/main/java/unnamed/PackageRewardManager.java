/*
 * Keeps cross-promotion entries, each naming a package and a reward amount, and queues rewards
 * when those packages are installed. The constructor loads saved entries, rewards those whose
 * package is already installed and registers a broadcast receiver for package events. selectCross
 * queues an uninstalled entry that fails the validator in pendingInstallData. A matching install
 * broadcast then passes it to grantRewards, which filters entries and hands a FissionReward of
 * type 4 to the FissionManager reward store. creditRewards stores balances per id from
 * RewardSnapshot lists and drops those ids from the pending map.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.im.fission.ConstantStrings;
import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionReward;
import com.im.pro.share.data.RewardSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PackageRewardManager extends RewardStore implements RewardTracker {
    CrossData currentData;
    //    保存所有数据的 id以及数据内容
    Map<Integer, CrossData> allData = new HashMap<>();
    //    用于广播，保存未安装的 pkgName 以及对应的 rewardId
    Map<Integer, CrossData> pendingInstallData = new HashMap<>();

    /**
     * Selected entries in selection order, without duplicates. clearPending empties it together
     * with pendingInstallData.
     */
    List<CrossData> pendingList = new ArrayList<>();
    int state;
    /**
     * Server time in milliseconds before which pollCrossData offers nothing; set by setCountdown.
     */
    long countdownEnd;
    PackageRewardManager.PackageChangeReceiver installReceiver = new PackageRewardManager.PackageChangeReceiver();
    RewardValidator validator = new RewardValidator(this);
    CrossDataFilter rewardChecker = new CrossDataFilter(this);

    public PackageRewardManager(Context context) {
        super(context);
        // allData must be filled before processInstalledData scans it, and the receiver is
        // registered only after that.
        loadCachedData();
        //    扫描 Cross 中是否有已经安装的app数据
        processInstalledData();
        registerReceiver();
    }

    /**
     * Builds a single FissionReward for the whole list, created only when some entry passes all
     * three filter checks, so nothing is stored if every entry is skipped. Each passing entry adds
     * its amount to unrewardBalance, increments unrewardCount and appends a Reward with its id, a
     * timestamp from getOrCreateTimestamp and its amount. For entries of 5 and 3, unrewardBalance
     * grows by 8 and unrewardCount by 2.
     */
    private void grantRewards(List<CrossData> listData) {
        FissionReward award = null;

        for (CrossData data : listData) {

            if (rewardChecker.isBlocked(data)) {
//                已弃用
                continue;
            }
            if (rewardChecker.checkNotInstalled(appContext, data)) {
                continue;
            }
            if (rewardChecker.isCapped(data)) {
//                已上报
                continue;
            }
            int balance = getCounter();
            int amount = data.getRewardAmount();

            if (award == null) award = new FissionReward();
            award.rewardType = 4;
            award.rewardedBalance = balance;
            award.rewardedCount = 1;
            award.unrewardBalance += amount;
            award.unrewardCount++;

            FissionReward.Reward reward = new FissionReward.Reward();
            reward.rewardID = data.getId();
            reward.rewardAtTime = getOrCreateTimestamp(data.getId());
            reward.rewardBalance = amount;

            award.unrewardList.add(reward);
        }
        if (award != null) {
            // Stored under key 4, matching the rewardType set above.
            FissionManager.getInstance().rewardStore.putReward(4, award);
            DebugLog.debug(ConstantStrings.decode(""), ConstantStrings.decode(""));
        }
    }

    /**
     * Listens for three actions on one data scheme, but the receiver acts on only one of them.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConstantStrings.decode(""));
        intentFilter.addAction(ConstantStrings.decode(""));
        intentFilter.addAction(ConstantStrings.decode(""));
        intentFilter.addDataScheme(ConstantStrings.decode(""));
        appContext.registerReceiver(installReceiver, intentFilter);
        DebugLog.debug(ConstantStrings.decode(""), ConstantStrings.decode(""));

    }


    private void onPackageInstalled(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
//        根据读取到的安装的包名，遍历查询待发奖励的集合里面有没有匹配的
        CrossData installedData = null;
        // Linear scan in which the first pending entry whose package equals the broadcast package
        // wins. That entry stays in pendingInstallData until creditRewards or clearPending removes
        // it.
        Iterator<Map.Entry<Integer, CrossData>> it = pendingInstallData.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, CrossData> entry = it.next();
            CrossData crossData = entry.getValue();
            String dataPackName = crossData.getPkgName();
//            一定要用 .equals() 方法，不能用 ==，因为 == 会比较的是变量的值，对于对象变量，它的值其实是对对象的引用。
            if (pkgName.equals(dataPackName)) {
                installedData = crossData;
                break;
            }
        }


        // A package that is not in the pending map earns no reward.
        if (installedData == null) {
//            可能安装的包名不关心
            DebugLog.debug(ConstantStrings.decode(""), pkgName + ConstantStrings.decode(""));
            return;
        }
        List<CrossData> list = new ArrayList<>();
        list.add(installedData);
        grantRewards(list);
    }


    /**
     * Parses every preference whose key contains getKeyPrefix as CrossData JSON, keyed by its id.
     * A value that is not a String or not valid JSON is caught and skipped, so one bad entry does
     * not stop the rest. A later entry with the same id replaces an earlier one.
     */
    private void loadCachedData() {
        Map<String, Object> preferences = getAllPreferences();
        if (preferences == null) return;

        for (Map.Entry<String, Object> entry : preferences.entrySet()) {
            try {
                String key = entry.getKey();
                if (key.contains(getKeyPrefix())) {
                    String value = (String) entry.getValue();
                    DebugLog.debug(ConstantStrings.decode(""), ConstantStrings.decode("") + value);
                    CrossData crossData = new CrossData().parseFromJson(new JSONObject(value));
                    allData.put(crossData.getId(), crossData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives three outcomes. An installed package or an entry that passes the validator is only
     * logged. Otherwise the entry goes into pendingInstallData, replacing any entry with the same
     * id, and is appended to pendingList once.
     */
    protected void handleData(CrossData data) {
        String pkgName = data.getPkgName();
        if (AppInfo.isPackageInstalled(appContext, pkgName)) {
//            包已安装
            DebugLog.info(ConstantStrings.decode(""), ConstantStrings.decode("") + data.getId() + ConstantStrings.decode("") + data.getPkgName() + ConstantStrings.decode(""));
        } else if (!validator.validate(data)) {
            DebugLog.debug(ConstantStrings.decode(""), ConstantStrings.decode("") + data.getId() + ConstantStrings.decode("") + data.getPkgName() + ConstantStrings.decode(""));
            pendingInstallData.put(data.getId(), data);

            if (!pendingList.contains(data)) {
                pendingList.add(data);
            }
        } else {
            DebugLog.info(ConstantStrings.decode(""), ConstantStrings.decode("") + data.getId() + ConstantStrings.decode("") + data.getPkgName() + ConstantStrings.decode(""));
        }
    }

    /**
     * Called from the constructor, from setState on a change and from refresh. grantRewards
     * filters each installed entry again on every call.
     */
    public void processInstalledData() {
        List<CrossData> installedList = new ArrayList<>();
        Iterator<Map.Entry<Integer, CrossData>> it = allData.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, CrossData> entry = it.next();
            CrossData crossData = entry.getValue();
            String currentPackName = crossData.getPkgName();

            if (AppInfo.isPackageInstalled(appContext, currentPackName)) {
                //        已安装了
                installedList.add(crossData);
            }
        }
        if (installedList.size() > 0) {
            DebugLog.debug(ConstantStrings.decode(""), ConstantStrings.decode("") + installedList);
            grantRewards(installedList);
        }
    }


    @Override
    public int getCount(int id) {
        return getSlotValue(id);
    }

    @Override
    public int getTotal(int id) {
        // Returns 0 for an unknown id.
        CrossData data = allData.get(id);
        return data == null ? 0 : data.getRewardAmount();
    }

    public double getExtraBalance() {
        return getCounter();
    }

    public void setState(int state) {
        // Rescans only when the state actually changes.
        if (this.state != state) {
            this.state = state;
            processInstalledData();
        }
    }

    public void refresh() {
        processInstalledData();
    }

    public void creditRewards(List<RewardSnapshot> rewards) {
        for (RewardSnapshot snapshot : rewards) {
            List<Integer> ids = snapshot.getRewardIds();
            List<Double> balances = snapshot.getRewardBalances();
            // Pairs ids and balances by index and stops at the shorter list, so 3 ids with 2
            // balances credit only the first two. Balances are truncated, so 2.9 stores 2.
            for (int i = 0; i < ids.size() && i < balances.size(); i++) {
                putSlotValue(ids.get(i), balances.get(i).intValue());
                pendingInstallData.remove(ids.get(i));
            }
        }
        // reload and onBalanceChanged run once after all snapshots, even when the list is empty.
        FissionManager.getInstance().reload();
        FissionManager.getInstance().onBalanceChanged();
    }

    /**
     * Entries whose package is not installed, in the map's iteration order.
     */
    public List<CrossData> getCrossDataList() {
        List<CrossData> list = new ArrayList<>();
        for (CrossData data : allData.values()) {
            if (!AppInfo.isPackageInstalled(appContext, data.getPkgName())) {
                list.add(data);
            }
        }
        return list;
    }

    public CrossData pollCrossData() {
        // Nothing is offered during the countdown. After it ends, nextCyclicIndex picks among the
        // uninstalled entries.
        if (getServerTime() < countdownEnd) {
            return null;
        }
        List<CrossData> list = getCrossDataList();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(nextCyclicIndex(list.size()));
    }

    public void selectCross(int id) {
        CrossData data = allData.get(id);
        if (data != null) {
            handleData(data);
        }
    }

    public void clearPending() {
        pendingList.clear();
        pendingInstallData.clear();
    }

    public void setCountdown(int seconds) {
        // The 1000L forces long arithmetic so large second counts do not overflow int; 30 seconds
        // gives server time plus 30000 ms.
        countdownEnd = getServerTime() + seconds * 1000L;
    }

    private class PackageChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The package name is taken as the scheme-specific part of the intent's data Uri.
            if (intent.getAction().equals(ConstantStrings.decode(""))) {
                Uri data = intent.getData();
                String pkgName = data.getSchemeSpecificPart();
                DebugLog.debug(ConstantStrings.decode(""), ConstantStrings.decode("") + pkgName);
                onPackageInstalled(pkgName);
            }
        }
    }
}
