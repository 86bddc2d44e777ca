/*
 * Double-checked locking on a volatile field builds the client once; later calls ignore their
 * arguments, and a null result makes the next call try again.
 */
package unnamed;

import android.content.Context;

import com.pgl.sys.ces.b;

/**
 * Lazily creates the shared client instance.
 */
public class SdkHolder {
  private static volatile AnalyticsClient instance;

  public static AnalyticsClient getInstance(Context context, String appId, int reportInterval, SdkOptions options){
    if(instance == null){
      synchronized(SdkHolder.class){
        if(instance == null){
          instance = b.a(context, appId, reportInterval, options);
        }
      }
    }
    return instance;
  }

}
