/*
 * Waits for a broadcast that marks a particular class as resumed, then flushes the ServiceManager
 * instance on the next resume of the app's launcher activity. ResumeReceiver sets launcherResumed,
 * and the lifecycle callbacks read and reset it. start registers both the receiver and the
 * lifecycle callbacks once, with registered as the guard, and stop undoes both. registerReceiver
 * also fills launcherClassName, which the resume check compares against.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrador.fission.StringHelper;

public class ForegroundWatcher {
    
	
	private Context context;
	private LifecycleCallbacks lifecycleCallbacks;
	private String launcherClassName = "";
	
	/**
	 * Shared flag: the receiver sets it, and the resume callback clears it after a flush.
	 */
	private boolean launcherResumed = false;
	private boolean registered = false;
	private ResumeReceiver receiver;
	
	
    public ForegroundWatcher(Context context) {
        this.context = context;
        lifecycleCallbacks = new LifecycleCallbacks();
    }
	
    class ResumeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The flag is set only when both the action and the class-name extra match their
			// constants.
			if (intent.getAction().equals(StringHelper.decode(""))) {
				String clsName = intent.getStringExtra(StringHelper.decode(""));
				
				if (StringHelper.decode("").equals(clsName)) {
					launcherResumed = true;
				}
			}
		}		
    }    
	
    private class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        	String clsName = activity.getClass().getName();
        	
        	// Resumes are ignored until the broadcast has set the flag.
        	if (!launcherResumed) {
        		return;
        	}
        	
        	// If the lookup in registerReceiver failed, launcherClassName is still empty, no
        	// activity class name matches it, and no flush ever happens.
        	if (clsName.equals(launcherClassName)) {
        		DebugLog.log(AppContext.TAG, StringHelper.decode(""));
        		ServiceManager.peekInstance().flush();
        		// Clearing here means one broadcast triggers at most one flush.
        		launcherResumed = false;
        	} else {
        		DebugLog.debug(AppContext.TAG, StringHelper.decode(""));            		
        	}
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }
    }    
    
    protected void registerReceiver() {
		try {
			// Any exception in this chain, such as a package with no launch intent, keeps the
			// empty default.
			launcherClassName = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();			
		} catch (Exception e) {
		}

    	receiver = new ResumeReceiver();
		IntentFilter filter = new IntentFilter();
		
		filter.addAction(StringHelper.decode(""));
		context.registerReceiver(receiver, filter);		
    }
    
    public void stop() {
        ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        // The lifecycle callbacks are unregistered unconditionally, but the receiver is
        // unregistered only if start ran.
        if (registered) context.unregisterReceiver(receiver);
        registered = false;        
    }
    
    public void start() {
        // Prevents a second receiver and a duplicate lifecycle registration.
        if (registered) return;
        
        registerReceiver();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);  
        registered = true;
    }    
}
