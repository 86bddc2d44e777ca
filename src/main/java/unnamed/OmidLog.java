package unnamed;

import android.text.TextUtils;
import android.util.Log;

public final class OmidLog {
	
	public static void logInfo(String message) {
		if (!OmidDebug.enabled || TextUtils.isEmpty(message)) {
			return;
		}
		Log.i("OMIDLIB", message);
	}

	public static void logError(String message, Exception exception) {
		// an exception is always logged, a plain message only in debug mode
		if ((!OmidDebug.enabled || TextUtils.isEmpty(message)) && exception == null) {
			return;
		}
		Log.e("OMIDLIB", message, exception);
	}

}
