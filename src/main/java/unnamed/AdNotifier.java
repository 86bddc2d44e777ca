/*
 * Static dispatch hook for AdEvent values; its empty body discards each event.
 */
package unnamed;

public final class AdNotifier {

    public static void dispatch(AdEvent event) {}
}
