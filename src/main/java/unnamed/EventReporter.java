package unnamed;

public final class EventReporter {
    public static void report(AdEventListener adRewardListener, Ad2 adItem) {
    }

    public static void reportWithExtra(AdEventListener adRewardListener, Ad2 adItem, AdError adRuleError) {
    }
}
