package unnamed;

/** The container height a banner needs. */
public final class AdSizeHelper {
    private AdSizeHelper() {
    }

    public static int heightOf(MintegralBannerAd banner) {
        return DisplayUtils.dpToPx(banner.height);
    }
}
