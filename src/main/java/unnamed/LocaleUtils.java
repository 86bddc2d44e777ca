/*
 * Returns the first system locale, taken from the LocaleList on API 24 and later or from the
 * single legacy locale field before that, and falls back to Locale.getDefault() when none is set.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LocaleUtils {

    public static Locale getDefaultLocale() {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // An empty LocaleList leaves locale null, which leads to the fallback below.
            if (!Resources.getSystem().getConfiguration().getLocales().isEmpty()) {
                locale = Resources.getSystem().getConfiguration().getLocales().get(0);
            }
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        return locale != null ? locale : Locale.getDefault();
    }
}
