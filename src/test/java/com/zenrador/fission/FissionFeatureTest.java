/*
 * Each test builds a new fission stack and then drives one screen or rule through presenter calls,
 * Activity launches and reflection on private fields. Screens are Activities started by intent. A
 * test reads the intent with getNextStartedActivity from the shadow of the Activity that launched
 * it, then builds that screen with open, which first clears the default preferences. Time moves
 * only through idle, which advances the main looper's clock, so delayed posts such as the startup
 * run at known points. The helpers at the end set and read fields by name up the class chain and
 * null static singletons, which lets setUp start each test from nothing.
 */
package com.zenrador.fission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.common.page.FreeRewardDialog;
import com.android.common.page.ShareActivateRewardDialog;
import com.android.common.page.ShareFissionInfoDialog;
import com.android.common.page.ShareFissionRewardDialog;
import com.android.common.page.ShareSuccessDialog;
import com.android.common.page.ShareWithxianDialog;
import com.android.common.page.ShareWithxianSuccessDialog;
import com.android.common.widget.NotifyParentView;
import com.im.pro.share.adapter.ShareChannelDialog;
import com.im.pro.share.data.CrossData;
import com.im.pro.share.data.FissionLocalData;
import com.im.pro.share.data.FissionReward;
import com.im.pro.share.data.ShareTarget;
import com.zenrador.ga.dialog.BaseDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppContext;
import unnamed.Bootstrap;
import unnamed.ConfigHolder;
import unnamed.ShareApiClient;
import unnamed.CrossDataFilter;
import unnamed.FissionManager;
import unnamed.FissionRewardManager;
import unnamed.ForegroundWatcher;
import unnamed.PackageRewardManager;
import unnamed.WithdrawCallback;

/**
 * The fission feature as the program joins it: Bootstrap starts FissionManager, the presenter is
 * attached to the game's Activity, and each screen opens from the code path that opens it.
 *
 * The hidden strings are blank, so every fission store opens the default preferences and writes its
 * keys under the one name "": a float, an int and a long land on the same key and the next read of
 * another type throws. Where a step reads a store that an earlier step wrote, the test clears the
 * preferences first (clearPrefs), as the distinct names of the real strings would keep them apart.
 * The fission switch comes from remote config fetched from a hidden address; the test sets it as
 * that config would.
 */
@RunWith(RobolectricTestRunner.class)
public class FissionFeatureTest {
    private Application app;
    /**
     * The Activity the presenter is attached to; any screen the presenter starts is found as the
     * next started activity of its shadow.
     */
    private Activity game;
    private FissionPresenter presenter;

    @Before
    public void setUp() throws Exception {
        // Each of these classes keeps its singleton in a static field named "instance". Nulling
        // them drops objects left by earlier tests, so the getInstance calls below return new
        // ones.
        for (Class<?> c : new Class<?>[]{FissionManager.class, FissionPresenter.class, DialogManager.class,
                ConfigHolder.class}) {
            setStatic(c, "instance", null);
        }
        // A new list, so listeners added by an earlier test are not called in this one.
        FissionSharePresenter.listeners = new ArrayList<>();
        app = RuntimeEnvironment.getApplication();
        // Runs after the reset, so it works on new singletons and not on ones a previous test left
        // behind.
        Bootstrap.start(app);
        set(FissionManager.getInstance(), "hasRewardBalance", true);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = (FissionPresenter) FissionPresenter.getInstance();
        presenter.attachActivity(game);
        presenter.setEnabled(true);
        // Run last, so each test starts from empty preferences whatever Bootstrap, attaching and
        // enabling wrote.
        clearPrefs();
    }

    @Test
    public void startSequenceStartsSharingOnceWithinTheCooldown() {
        assertTrue(AppContext.getInstance().isReady());
        presenter.scheduleStartup(true);
        // 400 ms of looper time lets the scheduled startup run and record its request time.
        idle(400);
        long first = presenter.lastRequestTime;
        // A non-zero time shows that the first start sent a request.
        assertNotEquals(0, first);
        // a second start within 20 s is ignored
        presenter.scheduleStartup(false);
        idle(400);
        assertEquals(first, presenter.lastRequestTime);
        // the gate set by setEnabled switches the whole start off
        presenter.setEnabled(false);
        // tryStartFission returns false here, without checking the cooldown timing.
        assertFalse(presenter.tryStartFission());
    }

    @Test
    public void bannerClickOpensTheInfoScreenWithItsViewsFilled() {
        // the banner tryShowNotifyView builds (its notify type, LaunchCounter's state, reads three blank keys)
        NotifyParentView banner = new NotifyParentView(game).setViewType(1);
        // Shown with a null callback; the click is driven through the presenter below.
        banner.show(null);
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        // The banner is added as the last child of the Activity's decor view, above the game's
        // content.
        assertEquals(banner, decor.getChildAt(decor.getChildCount() - 1));
        assertFalse(((TextView) banner.findViewById(R.id.tv_title_normal)).getText().toString().isEmpty());
        // show() stops at markNotifyShown (LaunchCounter writes a long and reads an int under the same
        // blank key) before it keeps the callback, so the click's target is called as the banner calls it
        clearPrefs();
        // Called with type 1, the same notify type the banner was built with.
        presenter.onParentNotifyResult(1);
        idle(100);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ShareFissionInfoDialog.class.getName(), intent.getComponent().getClassName());
        // The screen's arguments travel as one serializable Object[] under EXTRA_PARAMS.
        Object[] params = (Object[]) intent.getSerializableExtra(BaseDialog.EXTRA_PARAMS);
        assertTrue(params[0] instanceof FissionLocalData);
        // The banner path passes 3 as the second argument, and the test pins that value.
        assertEquals(3, params[1]);

        // open clears the preferences before the screen reads its stores.
        ShareFissionInfoDialog info = open(ShareFissionInfoDialog.class, intent);
        assertFalse(text(info, R.id.share_info_center_title1).isEmpty());
        assertFalse(text(info, R.id.share_remark).isEmpty());
        // In this state the second info block and the cash-out button are hidden.
        assertEquals(View.GONE, info.findViewById(R.id.share_center_info2).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.share_btn_cashout).getVisibility());
        // Opening the screen registers it with DialogManager, and finishing it unregisters it, so
        // the manager holds only screens that are open.
        assertTrue(DialogManager.getInstance().hasDialogs());
        info.finish();
        assertFalse(DialogManager.getInstance().hasDialogs());
    }

    @Test
    public void eachRewardTypeOpensItsScreen() throws Exception {
        Map<Integer, FissionReward> rewards = new HashMap<>();
        rewards.put(3, reward(3, 2.5));
        rewards.put(2, reward(2, 1.0));
        // Both type 3 and type 2 are pending, and the activate screen is the one that opens.
        presenter.onFissionRewards(rewards);
        idle(100);
        Intent activate = shadowOf(game).getNextStartedActivity();
        assertEquals(ShareActivateRewardDialog.class.getName(), activate.getComponent().getClassName());

        // With only type 3 left, the reward screen opens instead, so type 2 is chosen ahead of
        // type 3 when both are present.
        rewards.remove(2);
        presenter.onFissionRewards(rewards);
        idle(100);
        Intent invite = shadowOf(game).getNextStartedActivity();
        assertEquals(ShareFissionRewardDialog.class.getName(), invite.getComponent().getClassName());
        ShareFissionRewardDialog dialog = open(ShareFissionRewardDialog.class, invite);
        assertFalse(text(dialog, R.id.share_reward_val).isEmpty());
        // The close button starts hidden; the failure test shows when it appears.
        assertEquals(View.GONE, dialog.findViewById(R.id.share_close).getVisibility());
        dialog.finish();

        // the free reward (type 5) is offered by the info screen
        ((FissionRewardManager) get(FissionManager.getInstance(), "rewardStore")).putReward(5, reward(5, 0.5));
        ShareFissionInfoDialog info = open(ShareFissionInfoDialog.class, infoIntent());
        // The free reward screen is started by the info screen after a delay, so it is read from
        // the info Activity's shadow and not from the game's.
        idle(100);
        Intent free = shadowOf(info).getNextStartedActivity();
        assertEquals(FreeRewardDialog.class.getName(), free.getComponent().getClassName());
    }

    @Test
    public void failedServerReplyClosesTheSpinnerAndReopensTheRewardScreen() {
        FissionReward reward = reward(3, 2.5);
        // reward(3, 2.5) gives one pending item with id 13 worth 2.5.
        ShareFissionRewardDialog dialog = open(ShareFissionRewardDialog.class, rewardIntent(reward));
        // Clicking ok starts the claim and shows a loading dialog, which getLatestDialog returns.
        dialog.findViewById(R.id.share_btn_ok).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // the claim's reply: no data, an error
        AppContext.get().record(4, "{}");
        idle(100);
        // The spinner is dismissed within 100 ms of the failed reply.
        assertFalse(loading.isShowing());
        idle(600);
        // The close button is shown only after a further 600 ms, and the screen stays open, so the
        // player can try again or leave.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.share_close).getVisibility());
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void shareWithoutShareUrlReportsFailureAndChooserChoosesATarget() throws Exception {
        // With no share URL set, starting a share shows the share-failed toast instead of opening
        // anything.
        presenter.startShare(1);
        idle(100);
        assertEquals(app.getString(R.string.share_fis_share_failed), ShadowToast.getTextOfLatestToast());

        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.Share");
        // The package manager must know the target activity so that starting the chosen target
        // resolves to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chat);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = chat.getPackageName();
        info.activityInfo.name = chat.getClassName();
        info.activityInfo.applicationInfo = app.getApplicationInfo();
        ShareTarget target = new ShareTarget(game, -1, new Intent(Intent.ACTION_SEND), info);
        // A one-element array, so the anonymous listener can write the result back to the test.
        final boolean[] chosen = new boolean[1];
        ShareChannelDialog chooser = new ShareChannelDialog(game, Collections.singletonList(target));
        chooser.setListener(new ShareChannelDialog.DialogListener() {
            public void onChannelChosen(boolean result, ShareTarget t) {
                chosen[0] = result && t == target;
            }

            public void onCancel() {
            }
        });
        chooser.show();
        idle(100);
        ViewPager pager = chooser.findViewById(com.im.fission.R.id.content_vp);
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        // Measures and lays out the page at a fixed 800 by 800, so it has a size before its first
        // child, the single target's item, is clicked.
        page.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 800, 800);
        page.getChildAt(0).performClick();
        assertTrue(chosen[0]);
        // Choosing a target starts that component from the game Activity and dismisses the
        // chooser.
        assertEquals(chat, shadowOf(game).getNextStartedActivity().getComponent());
        assertFalse(chooser.isShowing());
    }

    @Test
    public void cashOutSendsTheAccountAndOpensTheSuccessScreen() throws Exception {
        final String[] sent = new String[1];
        set(FissionManager.getInstance(), "client", new ShareApiClient() {
            @Override
            public void reportEvent(Context context, String account, WithdrawCallback callback) {
                sent[0] = account;
                callback.onDone();
            }
        });
        ShareWithxianDialog dialog = open(ShareWithxianDialog.class, new Intent(game, ShareWithxianDialog.class));
        // With the account field empty, the click sends nothing.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertNull(sent[0]);
        ((EditText) dialog.findViewById(R.id.et_account)).setText("player@example.com");
        dialog.findViewById(R.id.tv_submit).performClick();
        // The account is passed on exactly as it was typed.
        assertEquals("player@example.com", sent[0]);
        Intent success = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ShareWithxianSuccessDialog.class.getName(), success.getComponent().getClassName());
        // After starting the success screen, the cash-out screen finishes itself.
        assertTrue(dialog.isFinishing());
        ShareWithxianSuccessDialog done = open(ShareWithxianSuccessDialog.class, success);
        done.findViewById(R.id.tv_ok).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void dailyShareSuccessOpensOncePerDay() {
        presenter.refresh();
        // Cleared after refresh has posted its work but before the looper runs it, so the delayed
        // check reads empty stores.
        clearPrefs();
        idle(300);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ShareSuccessDialog.class.getName(), intent.getComponent().getClassName());
        Object[] amounts = (Object[]) intent.getSerializableExtra(BaseDialog.EXTRA_PARAMS);
        // The success screen gets exactly two amounts.
        assertEquals(2, amounts.length);
        ShareSuccessDialog dialog = open(ShareSuccessDialog.class, intent);
        assertFalse(text(dialog, R.id.share_reward_val).isEmpty());
        dialog.finish();

        // once a day: the day's claim is kept (here without the other stores writing the same blank key)
        clearPrefs();
        // The first claim of the day returns true and a second one returns false, and the
        // preferences are not cleared again, so the claim is still there for the next refresh.
        assertTrue(presenter.getFissionState().claimDailyReward());
        assertFalse(presenter.getFissionState().claimDailyReward());
        presenter.refresh();
        idle(300);
        // With the day's claim kept, refresh starts no screen.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void launcherResumeAfterTheResumeBroadcastSendsTheEventQueue() throws Exception {
        // Registered with MAIN and LAUNCHER, so the package manager reports Launcher as the app's
        // launcher Activity.
        ComponentName launcher = new ComponentName(app, Launcher.class);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        // the watcher reads the launcher's name as it starts
        presenter.attachActivity(game);
        // the resume broadcast, handed to the watchers' receivers: its action, extra and class name
        // are blank hidden strings, which the install receiver's blank action would also take
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            // Only receivers whose class is nested in ForegroundWatcher get the intent.
            if (receiver.getBroadcastReceiver().getClass().getEnclosingClass() == ForegroundWatcher.class) {
                receiver.getBroadcastReceiver().onReceive(app, new Intent("").putExtra("", ""));
            }
        }
        // The broadcast sets the watcher's launcherResumed flag.
        assertEquals(true, get(presenter.foregroundWatcher, "launcherResumed"));
        Robolectric.buildActivity(Launcher.class).setup();
        // Creating and resuming the Launcher Activity sets the flag back to false.
        assertEquals(false, get(presenter.foregroundWatcher, "launcherResumed"));
    }

    @Test
    public void installedCrossPromotionGrantsAnInstallRewardOnce() throws Exception {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.promoted";
        // Installing the package makes it show up to the installed-package scan.
        shadowOf(app.getPackageManager()).installPackage(pkg);
        // The promotion manager is read from a private field of FissionManager.
        PackageRewardManager manager = (PackageRewardManager) get(FissionManager.getInstance(), "balanceManager");
        CrossData promoted = new CrossData();
        promoted.setId(5);
        promoted.setPkgName(pkg.packageName);
        promoted.setRewardAmount(3);
        // the cached promotion (its cache keys are blank hidden strings)
        ((Map<Integer, CrossData>) get(manager, "allData")).put(5, promoted);
        clearPrefs();
        // The scan matches the installed package to cached promotion 5 and creates a pending
        // type-4 reward worth its 3, whose item carries reward id 5.
        manager.processInstalledData();
        FissionReward reward = AppContext.getInstance().getReward(4);
        assertEquals(3.0, reward.getUnrewardBalance(), 0.0);
        assertEquals(5, reward.getUnrewardList().get(0).getRewardID());

        // Claiming clears the pending type-4 reward and moves its 3 into the manager's extra
        // balance.
        AppContext.getController().claimReward(reward);
        assertNull(AppContext.getInstance().getReward(4));
        assertEquals(3.0, manager.getExtraBalance(), 0.0);
        // rewarded once: a second scan grants nothing
        manager.processInstalledData();
        assertNull(AppContext.getInstance().getReward(4));
    }

    @Test
    public void incrementSlotCountsInItsOwnSlot() throws Exception {
        PackageRewardManager manager = (PackageRewardManager) get(FissionManager.getInstance(), "balanceManager");
        manager.incrementSlot(7);
        manager.incrementSlot(7);
        // Two increments of slot 7 give 2, and slot 8, never touched, reads 0.
        assertEquals(2, manager.getCount(7));
        assertEquals(0, manager.getCount(8));
    }

    @Test
    public void crossFilterSkipsRewardedAndUncappedPromotions() {
        Map<Integer, Integer> counts = new HashMap<>();
        counts.put(1, 1);
        // In this tracker, id 1 has count 1 against total 0, and id 2 has count 0 against total 3;
        // every other id reads 0 for both.
        CrossDataFilter filter = new CrossDataFilter(new unnamed.RewardTracker() {
            public int getCount(int id) {
                return counts.containsKey(id) ? counts.get(id) : 0;
            }

            public int getTotal(int id) {
                return id == 2 ? 3 : 0;
            }
        });
        CrossData rewarded = new CrossData();
        rewarded.setId(1);
        CrossData fresh = new CrossData();
        fresh.setId(2);
        fresh.setPkgName("com.example.absent");
        // Promotion 1, already rewarded once with no total, counts as capped; promotion 2, with
        // none of its 3 used, does not.
        assertTrue(filter.isCapped(rewarded));
        assertFalse(filter.isCapped(fresh));
        assertTrue(filter.isNotCapped(rewarded));
        assertFalse(filter.isNotCapped(fresh));
        // The package of promotion 2 is not installed in the test environment, so the check
        // returns true.
        assertTrue(filter.checkNotInstalled(app, fresh));
    }

    // ---- helpers ----

    /** The game's launcher Activity, in the app's package. */
    public static class Launcher extends Activity {
    }

    private Intent infoIntent() {
        // Uses the controller's current local data, so the screen opens on the state the stores
        // hold at that moment.
        FissionLocalData data = AppContext.getController().getLocalData();
        Intent intent = new Intent(game, ShareFissionInfoDialog.class);
        intent.putExtra(BaseDialog.EXTRA_PARAMS, new Object[]{data, 1, 0.0, 0.0});
        return intent;
    }

    private Intent rewardIntent(FissionReward reward) {
        Intent intent = new Intent(game, ShareFissionRewardDialog.class);
        intent.putExtra(BaseDialog.EXTRA_PARAMS, new Object[]{reward});
        return intent;
    }

    /**
     * Builds one pending reward with a single item whose id is 10 plus the type; for example
     * reward(2, 1.0) gives type 2, balance 1.0, count 1 and item 12 worth 1.0.
     */
    private static FissionReward reward(int type, double amount) {
        FissionReward reward = new FissionReward();
        reward.rewardType = type;
        reward.unrewardBalance = amount;
        reward.unrewardCount = 1;
        FissionReward.Reward item = new FissionReward.Reward();
        item.rewardID = 10 + type;
        item.rewardBalance = amount;
        reward.unrewardList.add(item);
        return reward;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Cleared before building, because the screen reads stores that earlier steps may have
        // written under the same blank key.
        clearPrefs();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Zero time runs the main-looper tasks already due without moving the clock forward.
        idle(0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void clearPrefs() {
        // commit writes at once, so the next read already sees the empty preferences.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField sees only a class's own fields, so the loop climbs the superclasses;
        // the first match wins, which means a subclass field hides a superclass field of the same
        // name.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new NoSuchFieldException(name);
    }

    private static Object get(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * A static field takes no instance, so the target is null; only the given class is searched,
     * not its superclasses.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
