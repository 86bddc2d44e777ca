package unnamed;

/** A Mintegral native ad's data as the native holder keeps it. */
public class NativeAd {
}
