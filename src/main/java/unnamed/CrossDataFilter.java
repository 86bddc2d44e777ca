/*
 * Checks a cross-promotion entry against install state and per-id counts from a RewardTracker,
 * logging whenever a check returns true.
 */
package unnamed;

import android.content.Context;

import com.im.fission.ConstantStrings;
import com.im.pro.share.data.CrossData;

public class CrossDataFilter {
	private RewardTracker counter;

	public CrossDataFilter(RewardTracker counter){
		this.counter = counter;
	}

	public boolean checkNotInstalled(Context context, CrossData data) {
		// True when the entry's package is absent from the device.
		if (!AppInfo.isInstalled(context, data.getPkgName())) {
			DebugLog.log(ConstantStrings.get(""), ConstantStrings.get(""));
			return true;
		}
		return false;
	}

	public boolean isBlocked(CrossData data) {
		return false;
	}

	public boolean isCapped(CrossData data) {
		// Any count above zero marks the entry capped; a count of exactly 0 does not.
		if (counter.getCount(data.getId()) > 0) {
			DebugLog.log(ConstantStrings.get(""), ConstantStrings.get(""));
			return true;
		}
        return false;
	}

	public boolean isNotCapped(CrossData data) {
		// zero or less means no cap
		if (counter.getTotal(data.getId()) <= 0) {
			DebugLog.log(ConstantStrings.get(""), ConstantStrings.get(""));
			return true;
		}
		return false;
	}
}
