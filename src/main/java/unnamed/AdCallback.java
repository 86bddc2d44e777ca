/*
 * Empty marker interface with no methods for ad callback types.
 */
package unnamed;

public interface AdCallback {
}
