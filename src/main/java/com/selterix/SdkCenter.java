/*
 * A single shared object that the game calls for ads, network time, A/B tests, language, analytics
 * and links to outside pages, each passed on to other singletons. OnActivityCreate stores the
 * activity, the open-ad container and the application context, and most calls later read those
 * fields. Ad calls fetch a module by id from SdkCore, hand it the activity, attach a cached
 * wrapper around the game callback, then load or show it with a parameter map parsed from a
 * string. Calls that return a value run on the caller's thread; the other calls are posted to the
 * main thread.
 */
package com.selterix;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.ViewGroup;

import com.selterix.impl.ABListenerImpl;
import com.selterix.impl.AdListenerImpl;
import com.selterix.impl.NtpListenerImpl;
import com.selterix.interf.ISdk;
import com.selterix.interf.ISdkAbCallback;
import com.selterix.interf.ISdkAdCallback;
import com.selterix.interf.ISdkNtpCallback;
import com.selterix.utils.SdkNotchUtil;
import com.selterix.utils.SdkParseUtils;
import com.selterix.utils.SdkUtils;
import com.zenrador.fission.FissionController;
import com.zenrador.fission.FissionPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AdCounter;
import unnamed.AdContext;
import unnamed.AdModuleInitializer;
import unnamed.AdSdkManager;
import unnamed.AppInfo;
import unnamed.DebugLog;
import unnamed.FlagChecker;
import unnamed.HashUtils;
import unnamed.LanguageManager;
import unnamed.LocaleInfo;
import unnamed.MainThreadExecutor;
import unnamed.NetworkUtils;
import unnamed.PromptScheduler;
import unnamed.SdkCore;
import unnamed.Tracker;
import unnamed.CustomEvent;

public class SdkCenter implements ISdk{

	public static final String TAG = "SdkManager_Android";
	
	/**
	 * Set by OnActivityCreate and cleared by OnActivityDestroy; between a destroy and the next
	 * create it is null, and the methods here still pass it on.
	 */
	private Activity activity;
	private ViewGroup openAdContainer;
	/**
	 * Application context, which OnActivityDestroy leaves in place, so the helpers that use the
	 * context keep working after the activity is gone.
	 */
	private Context context;

	/**
	 * Created eagerly, and the constructor is private, so this is the only instance.
	 */
	public static SdkCenter sInstance = new SdkCenter();

	private SdkCenter(){

	}

	/**
	 * One wrapper per game callback, so repeat calls with the same callback reuse it. The wrapper
	 * keeps the adId of the first call: callback X used with adId 3 and then with adId 5 returns
	 * the wrapper built with 3 both times.
	 */
	private HashMap<ISdkAdCallback, AdListenerImpl> adListenerHashMap = new HashMap<>();
	/**
	 * Synchronized, as this is called both from the caller's thread (ShowAd, ShowOpenAd,
	 * ShowRewardAd) and from posted main-thread runnables.
	 */
	private synchronized AdListenerImpl getAdListenerImpl(ISdkAdCallback callback, int adId) {
		AdListenerImpl adListener = adListenerHashMap.get(callback);
		if (adListener == null) {
			adListener = AdListenerImpl.create(callback, adId);
			adListenerHashMap.put(callback, adListener);
		}
		DebugLog.log(TAG, "AddAdListener--getAdListenerImpl: " + adId + "--adListener:" + adListener.hashCode());
		return adListener;
	}
	public void OnActivityCreate(Activity newActivity, ViewGroup adSpace){
		// A null activity replaces the stored activity and container but leaves the previous
		// context unchanged.
		activity = newActivity;
		openAdContainer = adSpace;
		if (activity != null) {
			context = activity.getApplicationContext();
		}
	}
	public void OnActivityDestroy(Activity destroyedActivity){
		// The reference check stops a late destroy of an older activity from wiping out a newer
		// one that was already registered.
		if(destroyedActivity == activity){
			FissionPresenter.getInstance().onDestroy();
			activity = null;
			openAdContainer = null;
		}
	}

	/**
	 * True only when the activity resolves as a launchable component and the first running task
	 * holds exactly one activity. Any exception, including an empty task list, gives false.
	 */
	private boolean isHomeOutActivity(Activity activity) {
		try{
			Intent launchIntent = new Intent(activity,activity.getClass());
			PackageManager pm = activity.getPackageManager();  
			if(launchIntent.resolveActivity(pm) != null){
				ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(10);

				if(runningTasks.get(0).numActivities == 1){
					return true;//only one
				}
			}
		}catch (Throwable t){

		}

		return false;
	}




	@Override
	public void OnGameInit() {
		// The runnable reads the activity field when it runs, not when it is posted, so
		// OnActivityCreate must have stored an activity by then.
		MainThreadExecutor.post(new Runnable() {
			@Override
			public void run() {
				DebugLog.info(TAG, "OnGameInit: ");
				// Starts the scheduler whose finished state IsLoadingReady reports.
				PromptScheduler.getInstance().start(activity);
				AdModuleInitializer.getInstance().init(activity);
				FissionController fission = FissionPresenter.getInstance();
				fission.attachActivity(activity);
				// Enabled before startup is scheduled.
				fission.setEnabled(true);
				fission.scheduleStartup(true);
			}
		});
	}

	@Override
	public void OnGameEnter() {
		DebugLog.info(TAG, "OnGameEnter: ");
	}

	@Override
	public boolean HadInitNtpTime() {
		return AdSdkManager.getInstance().getNtpClock().isInitialized();
	}

	@Override
	public void AddNtpListener(ISdkNtpCallback sdkCallback) {
		// A new wrapper is created on every call; unlike ad listeners, these are not cached per
		// callback.
		NtpListenerImpl listener = NtpListenerImpl.create(sdkCallback);
		AdSdkManager.getInstance().getNtpClock().addListener(listener);
	}

	@Override
	public void RemoveNtpListener(ISdkNtpCallback sdkCallback) {

	}

	@Override
	public long GetCurrentNtpTime() {
	    //AB测试时使用本地时间
		if(FlagChecker.isEnabled("abtest")){
		    DebugLog.info(TAG, "GetCurrentNtpTime:"+"本地时间 ");
		    return System.currentTimeMillis();
        }else {
            DebugLog.info(TAG, "GetCurrentNtpTime:"+"服务器时间 ");
		    return AdSdkManager.getInstance().getNtpClock().getTime();
        }

	}

	@Override
	public boolean HadCache(final int adId) {
		// Not wrapped in try/catch, unlike ShowAd, so exceptions from getModule reach the caller.
		boolean isCache = SdkCore.getInstance().getModule(adId).isCached();
		DebugLog.info(TAG, "HadCache: "+adId+" "+isCache);
		return isCache;
	}

	@Override
	public boolean Load2ShowAd(int adId, String staticsStr, ISdkAdCallback sdkCallback){
		DebugLog.log(TAG, "Load2ShowAd: "+adId);
		// Shows first, and queues a posted load only if the show fails. The result reports just
		// the show attempt, so the caller retries after the load.
		boolean ret = ShowAd(adId, staticsStr, sdkCallback);
		if (!ret) {
			LoadAd(adId);
		}
		return ret;
	}

	@Override
	public boolean ShowAd(int adId, String staticsStr, ISdkAdCallback sdkCallback) {
		DebugLog.log(TAG, "ShowAd: "+adId);
		try{
		    AdContext ad = SdkCore.getInstance().getModule(adId);
			ad.init(activity);
			// The listener is set before show so events raised during show reach the callback.
			ad.setListener(getAdListenerImpl(sdkCallback, adId));
			return ad.show(SdkParseUtils.str2Map(staticsStr));
		}catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void Load2ShowRewardAd(final int adId, final String staticsStr, final ISdkAdCallback sdkCallback) {

		// Only loads with the statics map; nothing is shown here, and exceptions are dropped
		// without logging.
		MainThreadExecutor.post(new Runnable() {

			@Override
			public void run() {
				DebugLog.log(TAG, "Load2ShowRewardAd: "+adId);
				try{
					AdContext ad = SdkCore.getInstance().getModule(adId);
					ad.init(activity);
					ad.setListener(getAdListenerImpl(sdkCallback, adId));
					ad.loadWithStatics(SdkParseUtils.str2Map(staticsStr));
				}catch (Exception e){
				}

			}
		});

	}

	@Override
	public boolean ShowRewardAd(int adId, String staticsStr, ISdkAdCallback sdkCallback) {
		DebugLog.log(TAG, "loadRewardAd: "+adId);
		try{
			// Same sequence as ShowAd: init, listener, then show.
			AdContext ad = SdkCore.getInstance().getModule(adId);
			ad.init(activity);
			ad.setListener(getAdListenerImpl(sdkCallback, adId));
			return ad.show(SdkParseUtils.str2Map(staticsStr));
		}catch (Exception e){
			e.printStackTrace();
		}
        return false;
	}

	@Override
	public void AdPageShow(final int adId, String reportStr) {
		DebugLog.info(TAG, "AdPageShow: "+adId);
		// Runs on the caller's thread, while the click report below is posted to the main thread.
		SdkCore.getInstance().getModule(adId).reportShow(SdkParseUtils.str2Map(reportStr));
	}

	@Override
	public void AdPageClick(final int adId, String reportStr) {
		MainThreadExecutor.post(new Runnable() {
			
			@Override
			public void run() {
				DebugLog.info(TAG, "AdPageClick: "+adId);
				SdkCore.getInstance().getModule(adId).click(SdkParseUtils.str2Map(reportStr));
			}
		});
	}
	
	/**
	 * Every later event of this position reaches the callback, whichever call showed the ad.
	 */
	@Override
	public void AddAdListener(int position, ISdkAdCallback adCb) {
		SdkCore.getInstance().addListener(position, getAdListenerImpl(adCb, position));
	}

	@Override
	public int GetNotchScreen() {
		return SdkNotchUtil.getNotchScreen(activity);
	}

	@Override
	public void Jump2PrivacyCenter() {
		// Each Jump2 method posts to the main thread and uses the application context, which stays
		// null until OnActivityCreate has run with an activity.
		MainThreadExecutor.post(new Runnable() {

			@Override
			public void run() {
				SdkUtils.Jump2PrivacyCenter(context);
			}
		});
	}

	@Override
	public void Jump2TermsUseCenter() {
		MainThreadExecutor.post(new Runnable() {

			@Override
			public void run() {
				SdkUtils.Jump2TermsUseCenter(context);
			}
		});
	}
	
	@Override
	public void Jump2EmailForReal() {
		MainThreadExecutor.post(new Runnable() {

			@Override
			public void run() {
				SdkUtils.sendEmailForReal(context);
			}
		});
	}

	@Override
	public void Jump2Email() {
		MainThreadExecutor.post(new Runnable() {

			@Override
			public void run() {
				SdkUtils.sendEmail(context);
			}
		});
	}

	
	@Override
	public void Jump2FbPage() {
		MainThreadExecutor.post(new Runnable() {

			@Override
			public void run() {

			}
		});
	}

	@Override
	public void Jump2GpMark() {
		MainThreadExecutor.post(new Runnable() {

			@Override
			public void run() {
				SdkUtils.Jump2GpMark(context);
			}
		});
	}
	@Override
	public String GetAppName() {
		// These getters run directly on the caller's thread with the stored application context.
		return SdkUtils.GetAppName(context);
	}

	@Override
	public String GetBuglyId() {
		return SdkUtils.getBuglyId(context);
	}

	@Override
	public String GetEmail() {
		return SdkUtils.GetEmail(context);
	}

	@Override
	public void LoadAd(final int adId) {
		// Fire-and-forget: no result is returned, and failures are only printed.
		MainThreadExecutor.post(new Runnable() {
			
			@Override
			public void run() {
				Log.d(TAG, "loadAd:" + adId);
				try {
				    AdContext ad = SdkCore.getInstance().getModule(adId);
					ad.init(activity);
					ad.load();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}
	@Override
	public boolean ShowOpenAd(final int adId, String staticsStr, ISdkAdCallback sdkCallback) {
		DebugLog.log(TAG, "ShowOpenAd: "+adId);
		try{
			AdContext ad = SdkCore.getInstance().getModule(adId);
			ad.init(activity);
			// The container from OnActivityCreate is set before the listener and show, so the open
			// ad uses the adSpace given there.
			ad.setContainer(openAdContainer, 0);
			ad.setListener(getAdListenerImpl(sdkCallback, adId));
			return ad.show(SdkParseUtils.str2Map(staticsStr));
		}catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void LoadRewardAd(final int adId) {
		// Same steps as LoadAd.
		MainThreadExecutor.post(new Runnable() {

			@Override
			public void run() {
				DebugLog.log(TAG, "loadRewardAd: "+adId);
				try{
					AdContext ad = SdkCore.getInstance().getModule(adId);
					ad.init(activity);
					ad.load();
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		});
	}

	public void onPause(final Activity activity) {
		// Only logs, on the main thread.
		MainThreadExecutor.post(new Runnable() {
			
			@Override
			public void run() {
				DebugLog.info(TAG, "onPause: ");
			}
		});
	}

	public void onResume(final Activity activity) {
		MainThreadExecutor.post(new Runnable() {
			
			@Override
			public void run() {
				DebugLog.info(TAG, "onResume: ");
			}
		});
	}

	@Override
	public void PostAbRequest(final String locationName) {
		MainThreadExecutor.post(new Runnable() {

			@Override
			public void run() {
				// The id returned by getIdForName is what sendAbRequest needs, so the two calls
				// must stay in this order.
				int abModelCtrlId = AdSdkManager.getInstance().getIdForName(locationName);
				AdSdkManager.getInstance().sendAbRequest(abModelCtrlId);
			}
		});
	}

	@Override
	public void AddAbListener(String locationName, ISdkAbCallback sdkCallback) {
		ABListenerImpl abListener = ABListenerImpl.create(sdkCallback, locationName);//创建ListenerImpl类对象对创建的Ab监听的所有接口进行实现,方便实现回调.
		AdSdkManager.getInstance().registerAbListener(locationName, abListener, true);
	}

	@Override
	public void RemoveAbListener(String locationName, ISdkAbCallback sdkCallback) {
	}

	@Override
	public String GetAbContent(String locationName) {
		JSONObject jsonObject = AdSdkManager.getInstance().getAbContent(locationName);
		// A null result becomes an empty string, so callers always get non-null text.
		if (jsonObject == null) {
			return "";
		}
		return jsonObject.toString();
	}

	@Override
	public String GetCurrentRegion() {
		// Stays empty if the lookup throws.
		String region = "";
		try {
			region = AdSdkManager.getInstance().getRegion();
		}catch (Throwable t) {
			t.printStackTrace();
		}
		DebugLog.info(TAG, "GetCurrentRegion: " + region);
		return region;
	}

	@Override
	public void SetAppLanguageCode(String code) {
		// A blank code skips the change but is still logged.
		if (!HashUtils.isBlank(code)) {
			try {
				LanguageManager.getInstance().setAppLanguage(activity, code);
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
		DebugLog.info(TAG, "SetAppLanguageCode: " + code);
	}

	@Override
	public String GetSysLanguageCode() {
		String sysLanguage = "";
		try {
			LocaleInfo localeInfo = LanguageManager.getInstance().getLocaleInfo();
			// A non-default stored locale wins; otherwise the system language is read through the
			// activity. Any exception gives an empty string.
			if (!localeInfo.isDefault()) {
				sysLanguage = localeInfo.getCode();
			} else {
				sysLanguage = LanguageManager.getSystemLanguage(activity);
			}
		} catch (Throwable throwable) {
			sysLanguage = "";
			throwable.printStackTrace();
		}
		DebugLog.info(TAG, "GetSysLanguageCode: " + sysLanguage);
		return sysLanguage;
	}

	@Override
	public void Statics512(String eventName, String param) {
		// Reuses the existing tracker or creates one from the context; if both give null, the
		// event is dropped.
		Tracker tracker = Tracker.getInstance();
		if (tracker == null) {
			tracker = Tracker.create(context);
		}
		if(tracker==null){
			return;
		}
		// The only difference from Statics513 is newEvent versus newStaticEvent.
		CustomEvent event = tracker.newEvent(eventName);

		Map<String, String> map = SdkParseUtils.str2Map(param);
		// A null or empty parameter map still sends the event, just without fields.
		if (map!=null && !map.isEmpty()) {

			for (HashMap.Entry<String, String> entry : map.entrySet()) {
				event.put(entry.getKey(), entry.getValue());
			}
		}

		event.send();
	}

	@Override
	public int GetFullAdTimes() {
		// A fresh AdCounter is created from the context on each call.
		return AdCounter.create(context).getFullAdTimes();
	}

	@Override
	public int GetRewardAdTimes() {
		return AdCounter.create(context).getRewardAdTimes();
	}

	@Override
	public boolean IsUpdateUser() {
		DebugLog.info(TAG, "IsUpdateUser: " + AppInfo.isUpdateUser(context));
		// isUpdateUser is evaluated twice, once for the log and once for the result.
		return AppInfo.isUpdateUser(context);
	}

	@Override
	public boolean GetLogSwitch() {
		DebugLog.info(TAG, "GetLogSwitch: " + DebugLog.isLogEnabled());
		return DebugLog.isLogEnabled();
	}

	@Override
	public boolean IsLoadingReady() {
		return PromptScheduler.getInstance().isFinished();
	}

	@Override
	public boolean IsNetworkOk() {
		return NetworkUtils.isNetworkAvailable(context);
	}

	@Override
	public void Statics513(String eventName, String param) {
		Tracker tracker = Tracker.getInstance();
		if (tracker == null) {
			tracker = Tracker.create(context);
		}
		if(tracker==null){
			return;
		}
		// Static variant; the rest matches Statics512.
		CustomEvent event = tracker.newStaticEvent(eventName);
		Map<String, String> map = SdkParseUtils.str2Map(param);
		if (map!=null && !map.isEmpty()) {

			for (HashMap.Entry<String, String> entry : map.entrySet()) {
				event.put(entry.getKey(), entry.getValue());
			}
		}

		event.send();
	}

}
