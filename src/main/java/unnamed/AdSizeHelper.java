/*
 * Converts the height field of a MintegralBannerAd from dp to pixels through DisplayUtils.
 */
package unnamed;

public final class AdSizeHelper {
    private AdSizeHelper() {
    }

    public static int heightOf(MintegralBannerAd banner) {
        return DisplayUtils.dpToPx(banner.height);
    }
}
