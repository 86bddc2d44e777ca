/*
 * Declares no fields or methods; only its type is available.
 */
package unnamed;

public class NativeAdViewability {
}
