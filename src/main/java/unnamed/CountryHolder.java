/*
 * Keeps a process-wide country code, loaded once from a preference store and falling back to the
 * default locale's country when nothing is stored. init must run before setCountry has any effect;
 * until then getCountry reads the locale directly. setCountry trims the value, skips the write
 * when it is unchanged, and persists it so a later init picks it up.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class CountryHolder {
    private static String countryKey = StringDecoder2.get("");

    /**
     * Volatile so getCountry, which is not synchronized, sees the instance published by the
     * synchronized init.
     */
    private static volatile CountryHolder instance;

    private PrefsStore prefs;
    private String country;

    private CountryHolder(Context context){
        prefs = PreferenceStoreFactory.create(context);
        country = prefs.getString(countryKey, "");
        if(TextUtils.isEmpty(country)){
            Locale lc = LocaleUtils.getDefaultLocale();
            if(lc != null){
                country = lc.getCountry();
            }
        }
    }

    public static String getCountry(){
        if(instance == null){
            return LocaleUtils.getDefaultLocale().getCountry();
        }

        return instance.country;
    }

    public synchronized static void init(Context context){
        if(instance == null){
            instance = new CountryHolder(context);
        }
    }

    public static void setCountry(String country){
        if(instance == null || TextUtils.isEmpty(country)){
            return;
        }

        country = country.trim();
        if(TextUtils.equals(instance.country, country)){
            return;
        }

        instance.country = country;
        instance.prefs.setString(countryKey, instance.country);
    }
}
