/*
 * Empty class whose body defines nothing beyond the type.
 */
package unnamed;

public class NativeBannerViewability {
}
