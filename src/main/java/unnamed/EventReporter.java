/*
 * Both reporting methods accept listener, ad and error but do nothing.
 */
package unnamed;

public final class EventReporter {
    public static void report(AdEventListener adRewardListener, Ad adItem) {
    }

    public static void reportWithExtra(AdEventListener adRewardListener, Ad adItem, AdError adRuleError) {
    }
}
