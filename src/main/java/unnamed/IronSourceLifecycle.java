/*
 * Forwards app-wide activity resume and pause events to the IronSource SDK by registering one
 * static ActivityLifecycleCallbacks instance on the Application. Activities of the SDK's own
 * controller, open-URL and interstitial types are skipped, and every other lifecycle event is
 * ignored. register needs a context whose application context is an Application; a failure there
 * is caught and logged instead of thrown, leaving callbacks unregistered.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.melbelio.im.business.BusinessStringHelper;

public class IronSourceLifecycle {
   /**
    * One shared callbacks instance serves every register call.
    */
   private static final LifecycleCallbacks callbacks = new LifecycleCallbacks();

   public static void register(Context context) {
      try {
         // A context whose application context is not an Application makes this cast throw
         // ClassCastException, which the catch below turns into a log line.
         Application app = (Application)context.getApplicationContext();
         app.registerActivityLifecycleCallbacks(callbacks);
      } catch (Throwable fx) {
         DebugLog.log(BusinessStringHelper.decode(""), BusinessStringHelper.decode("") + fx.getMessage());
      }
   }

   /**
    * True only for the three SDK activity types; any Exception during the check counts as a
    * host-app activity.
    */
   private static boolean isIronSourceActivity(Activity activity) {
      try {
         return activity instanceof ControllerActivity ||
                 activity instanceof OpenUrlActivity ||
                 activity instanceof InterstitialActivity;
      } catch (Exception fx) {
         return false;
      }
   }

   private static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
         // empty
      }

      @Override
      public void onActivityResumed(Activity activity) {
         // Only host-app activities reach the SDK; its own screens are filtered out before
         // onResume.
         if (!isIronSourceActivity(activity)) {
            IronSource.onResume(activity);
         }
      }

      @Override
      public void onActivityPaused(Activity activity) {
         // Same filter as resume, so pause and resume calls reach the SDK for the same set of
         // activities.
         if (!isIronSourceActivity(activity)) {
            IronSource.onPause(activity);
         }
      }

      @Override
      public void onActivityStopped(Activity activity) {
         // empty
      }

      @Override
      public void onActivityStarted(Activity activity) {
         // empty
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
         // empty
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
         // empty
      }
   }
}
