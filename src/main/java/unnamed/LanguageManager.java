/*
 * Saves a chosen language code in a preference store and applies the matching Locale to resource
 * configurations; getLocaleInfo reads that stored code back. setAppLanguage writes the code first
 * and then updates the application resources, plus the activity's resources when an activity is
 * given, so getLocaleInfo returns whatever the last setAppLanguage call saved.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.im.fox.framework.FrameworkContent;

import java.util.Locale;

public class LanguageManager {
    private static final String storeName = ConfigStrings.get("");
    private static final String codeKey = ConfigStrings.get("");
    private static final LanguageManager instance = new LanguageManager();

    public static LanguageManager getInstance() {
        return instance;
    }

    /**
     * With a null activity the context comes from FrameworkContent.getAppContext(), and only the
     * application resources are updated.
     */
    public void setAppLanguage(Activity activity, String code) {
        Context context = activity != null ? activity.getApplicationContext() : FrameworkContent.getAppContext();
        PreferenceStoreFactory.create(context, storeName).setString(codeKey, code);
        Locale locale = Locale.forLanguageTag(code);
        apply(context.getResources(), locale);
        if (activity != null) {
            apply(activity.getResources(), locale);
        }
    }

    public LocaleInfo getLocaleInfo() {
        Context context = FrameworkContent.getAppContext();
        // An empty string stands for "nothing stored", which LocaleInfo.isDefault() reports as
        // true.
        return new LocaleInfo(PreferenceStoreFactory.create(context, storeName).getString(codeKey, ""));
    }

    /**
     * The result is the language part of the first system locale from LocaleUtils, such as "en"
     * for en-US.
     */
    public static String getSystemLanguage(Activity activity) {
        return LocaleUtils.getDefaultLocale().getLanguage();
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        // Works on a copy of the current configuration so that only the locale changes;
        // updateConfiguration is deprecated, hence the suppression above.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
