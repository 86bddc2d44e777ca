package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.tools.activity.NetworkTipDialog;

public class PromptScheduler implements SuccessCallback {
    public volatile static PromptScheduler instance;
    public static final String logTag = StringDecoder.decode("");
    public static final String firstRunKey = StringDecoder.decode("");
    public static final String eventName = StringDecoder.decode("");
    public static final String sessionEvent = StringDecoder.decode("");
    public static final String countEvent = StringDecoder.decode("");
    public static final String extraKeyOne = StringDecoder.decode("");
    public static final String extraKeyTwo = StringDecoder.decode("");
    public int abId;
    public Context context;
    public PrefsStore prefs;
    public boolean finished;
    public long startTime;
    public Handler handler = new Handler();

    public static PromptScheduler getInstance() {
        if (instance == null) {
            synchronized (PromptScheduler.class) {
                if (instance == null) {
                    instance = new PromptScheduler();
                }
            }
        }
        return instance;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public final boolean showDialog(Activity activity) {
        if (NetworkUtils.isConnected(activity)) {
            return false;
        }
        NetworkTipDialog noServiceDialog = new NetworkTipDialog(activity);
        noServiceDialog.show();
        return true;
    }

    @Override
    public void onSuccess(int code, boolean flag) {
        SessionConfig sessionConfig = AdSdkManager.getInstance().getConfig(StringDecoder.decode(""), SessionConfig.class);
        DebugLog.log(logTag, StringDecoder.decode("") + code);
        if (finished) {
            return;
        }
        if (sessionConfig != null) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(logTag, StringDecoder.decode("") + elapsedSeconds(100) + StringDecoder.decode("") + sessionConfig.getConfig().toString() + StringDecoder.decode("") + SdkConfig.getInstance(context).isEnabled() + StringDecoder.decode("") + SdkConfig.getInstance(context).getOverrideValue() + StringDecoder.decode("") + SdkConfig.getInstance(context).getFallbackUserId());
            }
            if (handler.hasMessages(99)) {
                handler.removeMessages(99);
                sendEvent(sessionEvent, String.valueOf(1), elapsedSeconds(5) + "");
                if (DebugLog.isEnabled()) {
                    DebugLog.log(logTag, StringDecoder.decode("") + elapsedSeconds(100));
                }
            }
            boolean thirdModeOn = sessionConfig.isThirdModeOn();
            int maxCount = sessionConfig.getMaxCount();
            if (SdkConfig.getInstance(context).isEnabled() && thirdModeOn) {
                handler.removeMessages(100);
                finishWithCount(4);
                if (DebugLog.isEnabled()) {
                    DebugLog.log(logTag, StringDecoder.decode("") + elapsedSeconds(100));
                    return;
                }
                return;
            }
            if (!handler.hasMessages(100)) {
                long min = Math.min(15000, ((long) maxCount) * 1000);
                handler.sendEmptyMessageDelayed(100, min);
                return;
            }
            return;
        }
        DebugLog.log(logTag, StringDecoder.decode("") + this.abId);
    }

    public final void finishWithCount(int count) {
        if (count > 0) {
            sendEvent(countEvent, String.valueOf(count), elapsedSeconds(15) + "");
        }
        this.finished = true;
        if (DebugLog.isEnabled()) {
            DebugLog.log(logTag, StringDecoder.decode("") + elapsedSeconds(100));
        }
    }

    public void start(Activity activity) {
        showDialog(activity);
        if (DebugLog.isEnabled()) {
            DebugLog.log(logTag, StringDecoder.decode(""));
        }
        this.abId = AdSdkManager.getInstance().getIdForName(StringDecoder.decode(""));
        if (this.abId < 0) {
            DebugLog.warn(logTag, StringDecoder.decode(""));
            return;
        }
        this.context = activity.getApplicationContext();
        this.prefs = PreferenceStoreFactory.create(this.context);
        this.startTime = System.currentTimeMillis();
        this.finished = false;
        if (this.prefs.getBoolean(firstRunKey, false)) {
            finishWithCount(0);
            return;
        }
        this.prefs.setBoolean(firstRunKey, true);
        sendEvent(eventName, "", "");
        if (!NetworkUtils.isConnected(this.context)) {
            finishWithCount(1);
            if (DebugLog.isEnabled()) {
                DebugLog.log(logTag, StringDecoder.decode("") + elapsedSeconds(100));
                return;
            }
            return;
        }
        // 99: no callback within five seconds; 100: the wait after the callback ran out
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 99:
                        PromptScheduler.this.sendEvent(StringDecoder.decode(""), String.valueOf(2), PromptScheduler.this.elapsedSeconds(5) + "");
                        PromptScheduler.this.finishWithCount(2);
                        if (DebugLog.isEnabled()) {
                            DebugLog.log(PromptScheduler.logTag, StringDecoder.decode("") + PromptScheduler.this.elapsedSeconds(100) + "");
                            return;
                        }
                        return;
                    case 100:
                        int count = 5;
                        if (!SdkConfig.getInstance(PromptScheduler.contextOf(PromptScheduler.this)).isEnabled()) {
                            count = 3;
                        }
                        PromptScheduler.this.finishWithCount(count);
                        if (DebugLog.isEnabled()) {
                            DebugLog.log(PromptScheduler.logTag, StringDecoder.decode("") + PromptScheduler.this.elapsedSeconds(100));
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        };
        this.handler.sendEmptyMessageDelayed(99, 5000L);
        AdSdkManager.getInstance().registerListener(this.abId, this, true);
    }

    public final int elapsedSeconds(int max) {
        return Math.min(((int) Math.abs(System.currentTimeMillis() - this.startTime)) / 1000 + 1, max);
    }

    public final void sendEvent(String name, String firstValue, String secondValue) {
        if (!TextUtils.isEmpty(name)) {
            Tracker tracker = Tracker.getInstance();
            if (tracker == null) {
                tracker = Tracker.create(this.context.getApplicationContext());
            }
            CustomEvent event = tracker.newEvent(name);
            if (!TextUtils.isEmpty(firstValue)) {
                event.put(extraKeyOne, firstValue);
            }
            if (!TextUtils.isEmpty(secondValue)) {
                event.put(extraKeyTwo, secondValue);
            }
            event.send();
        }
    }

    public static int elapsedSecondsOf(PromptScheduler promptScheduler, int max) {
        return promptScheduler.elapsedSeconds(max);
    }

    public static Context contextOf(PromptScheduler promptScheduler) {
        return promptScheduler.context;
    }

    public static void sendEventFor(PromptScheduler promptScheduler, String name, String firstValue, String secondValue) {
        promptScheduler.sendEvent(name, firstValue, secondValue);
    }

    public static void finishFor(PromptScheduler promptScheduler, int count) {
        promptScheduler.finishWithCount(count);
    }
}
