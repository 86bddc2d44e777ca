/*
 * Keeps a name, a rate and a count in a PrefsStore and uses them to format points. getScaledValue
 * multiplies by the rate (default 1). getValue truncates that result to count decimal places
 * (default 2) and puts the name in front. When no name is stored, the default locale's currency
 * symbol is used instead.
 */
package unnamed;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;

import com.im.fission.ConstantStrings;

public class ConfigDelegateImpl implements ConfigDelegate {
    private static final String storeName = ConstantStrings.decode("");
    private static final String nameKey = ConstantStrings.decode("");
    private static final String rateKey = ConstantStrings.decode("");
    private static final String countKey = ConstantStrings.decode("");

    private final PrefsStore store;

    public ConfigDelegateImpl(Context context) {
        store = PreferenceStoreFactory.create(context, storeName);
    }

    @Override
    public String getName() {
        String name = store.getString(nameKey, "");
        // An unset name falls back to the locale's currency symbol. Currency.getInstance throws
        // IllegalArgumentException for a locale with no supported country, and in that case the
        // result is "".
        if (name.isEmpty()) {
            try {
                name = Currency.getInstance(LocaleUtils.getDefaultLocale()).getSymbol();
            } catch (IllegalArgumentException e) {
                name = "";
            }
        }
        return name;
    }

    @Override
    public String getValue(double points) {
        // With rate 0.5, points 25.25 and count 2, the scaled value is 12.625, which
        // RoundingMode.DOWN cuts to "12.62" before the name is prefixed. A negative count is
        // treated as 0 decimals.
        return getName() + BigDecimal.valueOf(getScaledValue(points))
                .setScale(Math.max(0, getCount()), RoundingMode.DOWN).toPlainString();
    }

    @Override
    public void setConfig(String name, float rate, int count) {
        // All three values are written first, and commitChanges is called once after them.
        store.putString(nameKey, name, false);
        store.putFloat(rateKey, rate, false);
        store.putInt(countKey, count, false);
        store.commitChanges();
    }

    @Override
    public double getScaledValue(double points) {
        // With the default rate of 1, an unconfigured store returns the points unchanged.
        return points * store.getFloat(rateKey, 1f);
    }

    @Override
    public int getCount() {
        return store.getInt(countKey, 2);
    }
}
