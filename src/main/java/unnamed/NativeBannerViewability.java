package unnamed;

/** The viewability state a wrapper keeps for its ad (one kind per ad format); nothing reads it yet. */
public class NativeBannerViewability {
}
