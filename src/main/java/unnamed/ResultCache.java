/*
 * Lazily created singleton that exposes a string-to-string map. The map is static, so it exists
 * before any instance is made and is shared by all callers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ResultCache {
	private static ResultCache instance = null;
	
	private static Map<String, String> cache = new HashMap<String, String>();
	private ResultCache() {
	}

	public static boolean hasInstance() {
		return instance != null;
	}

	public static ResultCache getInstance() {
		if (instance == null) {
			instance = new ResultCache();
		}
		return instance;
	}	
	public Map<String, String> getCache() {
		return cache;
	}
}
