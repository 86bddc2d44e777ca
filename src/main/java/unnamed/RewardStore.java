/*
 * Persists counters, timestamps and strings in preference stores. One main store is opened in the
 * constructor, and a separate store per slot number is created on demand for per-slot values and
 * timestamps. Timestamps come from getServerTime. The constructor seeds the main timestamp when it
 * is missing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.im.fission.ConstantStrings;

import java.util.Map;

public class RewardStore {
	public static final String LOG_TAG = ConstantStrings.decode("");

	/**
	 * Main store only; per-slot values live in separate stores whose names end with the slot
	 * number, so they are not read or written through this field.
	 */
	PrefsStore			store;
	protected Context			appContext;

	public RewardStore(Context context) {
		this.appContext = context;
		this.store = PreferenceStoreFactory.create(context, ConstantStrings.decode(""));

		// Initialize timestamp if it's absent
		initTimestampIfAbsent();
	}

	/**
	 * putStringForKey appends the index to this prefix, so index 3 gives the prefix followed by
	 * "3"; subclasses can override it.
	 */
	protected String getKeyPrefix() { return ConstantStrings.decode(""); }

	/**
	 * Reads the current counter, adds num and writes the result back; a counter of 5 plus 3 stores
	 * 8, and a negative num lowers it.
	 */
	public void addToCounter(int num) {
		int sum = getCounter() + num;

		DebugLog.debug(LOG_TAG, ConstantStrings.decode("") + num + ConstantStrings.decode("") + sum);

		store.setInt(ConstantStrings.decode(""), sum);
	}

	/**
	 * Stores val in the slot's own store and also adds it to the main counter, so repeated writes
	 * count each time: putSlotValue(2, 10) twice leaves slot 2 at 10 but raises the counter by 20.
	 */
	public void putSlotValue(int slot, int val) {
		PrefsStore s = PreferenceStoreFactory.create(appContext, ConstantStrings.decode("") + slot);
		s.setInt(ConstantStrings.decode(""), val);

		DebugLog.debug(LOG_TAG, ConstantStrings.decode("") + slot + ConstantStrings.decode("") + val);

		addToCounter(val);
	}

	public void putStringForKey(int keyIdx, String val) {
		String key = getKeyPrefix() + keyIdx;
		store.setString(key, val);
	}

	public void setStringValue(String str) {
		store.setString(ConstantStrings.decode(""), str);
		DebugLog.debug(LOG_TAG, ConstantStrings.decode("") + str);
	}

	/**
	 * A stored 0 means no timestamp yet, so the first call records the current server time and
	 * later calls return that same value.
	 */
	public long getOrCreateTimestamp(int slot) {
		PrefsStore s = PreferenceStoreFactory.create(appContext, ConstantStrings.decode("") + slot);
		long ts = s.getLong(ConstantStrings.decode(""), 0L);

		if (ts == 0) {
			ts = getServerTime();

			s.setLong(ConstantStrings.decode(""), ts);
		}

		DebugLog.debug(LOG_TAG, ConstantStrings.decode("") + slot + ConstantStrings.decode("") + DateFormatter.format(ts));

		return ts;
	}

	public void resetCounter() {
		store.setInt(ConstantStrings.decode(""), 0);
		DebugLog.debug(LOG_TAG, ConstantStrings.decode(""));
	}

	/**
	 * Reads the named SharedPreferences file directly instead of going through PrefsStore; any
	 * exception yields null instead of a map.
	 */
	public Map<String, Object> getAllPreferences() {
		try {
			SharedPreferences sp = appContext.getSharedPreferences(ConstantStrings.decode(""), Context.MODE_PRIVATE);
			return (Map<String, Object>) sp.getAll();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Increments only the slot's own value; unlike putSlotValue, it leaves the main counter
	 * untouched.
	 */
	public void incrementSlot(int slot) {
		PrefsStore s = PreferenceStoreFactory.create(appContext, ConstantStrings.decode("") + slot);
		int val = s.getInt(ConstantStrings.decode(""), 0);
		val++;

		DebugLog.debug(LOG_TAG, ConstantStrings.decode("") + val);

		s.setInt(ConstantStrings.decode(""), val);
	}

	public int getSlotValue(int slot) {
		PrefsStore s = PreferenceStoreFactory.create(appContext, ConstantStrings.decode("") + slot);
		int v = s.getInt(ConstantStrings.decode(""), 0);

		DebugLog.debug(LOG_TAG, ConstantStrings.decode("") + slot + ConstantStrings.decode("") + v);

		return v;
	}

	/**
	 * Uses System.currentTimeMillis when the manager reports ready, and the manager's NTP clock
	 * otherwise.
	 */
	public long getServerTime() {
		if (AdSdkManager.getInstance().isReady()) {
			return System.currentTimeMillis();
		}

		return AdSdkManager.getInstance().getNtpClock().getTime();
	}

	/**
	 * A stored value of zero or less counts as absent and is replaced with the current server
	 * time.
	 */
	public void initTimestampIfAbsent() {
		long ts = getTimestamp();

		if (ts <= 0)
			store.setLong(ConstantStrings.decode(""), getServerTime());
	}

	/**
	 * hours is multiplied by a long, so the product is computed in long; 2 hours adds 7,200,000
	 * ms, and negative hours give an earlier time.
	 */
	public void scheduleHoursFromNow(int hours) {
		long millis = getServerTime();

		millis += hours * 3600000L;

		DebugLog.debug(LOG_TAG, ConstantStrings.decode("") + DateFormatter.format(millis));

		store.setLong(ConstantStrings.decode(""), millis);
	}

	public long getTimestamp() {
		return store.getLong(ConstantStrings.decode(""), 0L);
	}

	public long getSlotTimestamp(int slot) {
		PrefsStore s = PreferenceStoreFactory.create(appContext, ConstantStrings.decode("") + slot);
		long ts = s.getLong(ConstantStrings.decode(""), 0L);

		DebugLog.debug(LOG_TAG, ConstantStrings.decode("") + slot + ConstantStrings.decode("") + DateFormatter.format(ts));

		return ts;
	}

	/**
	 * Advances a stored index round-robin. The default of -1 makes the first call return 0, and
	 * with size 3 successive calls return 0, 1, 2, 0. A size of 0 or less always yields 0.
	 */
	public int nextCyclicIndex(int size) {
		int idx = store.getInt(ConstantStrings.decode(""), -1);
		idx++;

		if (idx >= size)
			idx = 0;

		DebugLog.debug(LOG_TAG, ConstantStrings.decode("") + idx);

		store.setInt(ConstantStrings.decode(""), idx);

		return idx;
	}

	public long getStoredTime() {
		long ts = store.getLong(ConstantStrings.decode(""), 0L);
		DebugLog.debug(LOG_TAG, ConstantStrings.decode("") + DateFormatter.format(ts));
		return ts;
	}

	public int getCounter() {
		int ret = store.getInt(ConstantStrings.decode(""), 0);
		DebugLog.debug(LOG_TAG, ConstantStrings.decode("") + ret);
		return ret;
	}

	/**
	 * Unlike getCounter, this does not log and lets the caller choose the value returned when
	 * nothing is stored.
	 */
	public int getCounterOrDefault(int defaultValue) {
		return store.getInt(ConstantStrings.decode(""), defaultValue);
	}
}
