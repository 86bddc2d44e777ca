/*
 * Keeps key/value attributes in four concurrent maps split by type: String, Number, Boolean and
 * Date. Each key lives in at most one map. Every typed put first removes the key from the maps,
 * then stores non-null values under non-empty keys. The Object put dispatches on runtime type and
 * treats null as a delete. toJson exports through an AttributeForwarder into a new JSONObject.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ValueStore extends JsonModel {
	
	private ConcurrentHashMap<String, String> stringValues = new ConcurrentHashMap<String, String>();
	private ConcurrentHashMap<String, Number> numberValues = new ConcurrentHashMap<String, Number>();
	private ConcurrentHashMap<String, Boolean> booleanValues = new ConcurrentHashMap<String, Boolean>();
	private ConcurrentHashMap<String, Date> dateValues = new ConcurrentHashMap<String, Date>();
	
	public ValueStore() {
	}
	
	public JSONObject toJson() {		
		JSONObject result = new JSONObject();				
		AttributeSink sink = new AttributeForwarder(this, result);		
		exportTo(sink);
		return result;		
	}
	
	public void exportTo(AttributeSink collector) {
		
		// A null collector is ignored.
		if (collector == null) return;

		// Export order is strings, then booleans, numbers and dates.
		for (String key: stringValues.keySet()) {
			collector.put(key, stringValues.get(key));
		}
		for (String key: booleanValues.keySet()) {
			collector.put(key, booleanValues.get(key));
		}
		for (String key: numberValues.keySet()) {
			collector.put(key, numberValues.get(key));
		}
		for (String key: dateValues.keySet()) {
			collector.put(key, dateValues.get(key));
		}
	}
	
	public Object get(String key) {
		ConcurrentHashMap<String, ?> map = null;
		
		// Because a key lives in only one map, this order picks that map, and an unknown key
		// returns null.
		if (stringValues.containsKey(key)) {
			map = stringValues;
		} else if (numberValues.containsKey(key)) {
			map = numberValues;
		} else if (booleanValues.containsKey(key)) {
			map = booleanValues;
		} else if (dateValues.containsKey(key)) {
			map = dateValues;			
		} else {
			return null;
		}
		return map.get(key);
	}
	
	public Object remove(String key) {
		Object result = null;
		
		result = removeString(key);
		// ConcurrentHashMap holds no null values, so a null result means the key was absent from
		// that map. Stopping at the first hit relies on the one-map-per-key rule.
		if (result != null) return result;
		
		result = removeBoolean(key);
		if (result != null) return result;
		
		result = removeNumber(key);
		if (result != null) return result;
		
		result = removeDate(key);
		if (result != null) return result;
		
		return result;
	}
	
	public void put(String key, Object value) {
		
		if (TextUtils.isEmpty(key)) return;

		// A null value clears the key from all four maps.
		if (value == null) {
			removeString(key);
			removeBoolean(key);
			removeNumber(key);
			removeDate(key);
			
		} else if (value instanceof String) {
			put(key, (String) value);
		} else if (value instanceof Number) {
			put(key, (Number) value);
		} else if (value instanceof Boolean) {
			put(key, (Boolean) value);
		} else if (value instanceof Date) {
			// Other types are skipped, and any existing value under the key is left in place.
			put(key, (Date) value);
		} 
	}
	
	public ValueStore put(String key, String value) {
		// Removing first keeps the key in a single map. For example, put("a","x") then put("a",5)
		// leaves "a" only in numberValues. A null value therefore just deletes the key.
		remove(key);
		
		if (!TextUtils.isEmpty(key) && value != null) {
			stringValues.put(key, value);
		}
		
		return this;
	}
	
	public String removeString(String key) {
		// An empty key returns null without touching the map.
		if (!TextUtils.isEmpty(key) && stringValues.containsKey(key)) {
			return stringValues.remove(key);
		} else {
			return null;
		}		
	}	
	
	public boolean hasString(String key) {
		return stringValues.containsKey(key);
	}
	
	public String getString(String key) {
		return stringValues.get(key);
	}
	
	public ValueStore put(String key, Number value) {
		remove(key);
		
		if (!TextUtils.isEmpty(key) && value != null) {
			numberValues.put(key, value);
		}
		
		return this;
	}	
	
	public Number getNumber(String key) {
		return numberValues.get(key);
	}
	
	public Number removeNumber(String key) {
		if (!TextUtils.isEmpty(key) && numberValues.containsKey(key)) {
			return numberValues.remove(key);
		} else {
			return null;
		}		
	}
	
	public int getInt(String key, int defaultValue) {
		Number value = getNumber(key);
		// Only Integer instances count, so a stored Long 5L or Double 5.0 returns defaultValue.
		if (value != null && value instanceof Integer) {
			return value.intValue();
		} else {
			return defaultValue;
		}
	}
	
	public boolean hasNumber(String key) {
		return numberValues.containsKey(key);
	}
	
	public ValueStore put(String key, Date value) {
		remove(key);

		if (!TextUtils.isEmpty(key) && value != null) {
			dateValues.put(key, value);
		}
		
		return this;		
	}
	
	public Date getDate(String key) {
		return dateValues.get(key);		
	}
	
	public Date removeDate(String key) {
		if (!TextUtils.isEmpty(key) && dateValues.containsKey(key)) {
			return dateValues.remove(key);
		} else {
			return null;
		}				
	}	
	
	public boolean hasDate(String key) {
		return dateValues.containsKey(key);
	}
	
	public ValueStore put(String key, Boolean value) {
		remove(key);
		
		if (!TextUtils.isEmpty(key) && value != null) {
			booleanValues.put(key, value);
		}
		
		return this;		
	}
	
	public Boolean getBoolean(String key) {
		return booleanValues.get(key);
	}
	
	public Boolean removeBoolean(String key) {
		if (!TextUtils.isEmpty(key) && booleanValues.containsKey(key)) {
			return booleanValues.remove(key);
		} else {
			return null;
		}		
	}		
	
	public boolean hasBoolean(String key) {
		return booleanValues.containsKey(key);
	}
}
