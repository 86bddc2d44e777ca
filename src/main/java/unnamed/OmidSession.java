/*
 * Marker interface that adds no members to AdLifecycleTarget.
 */
package unnamed;

public interface OmidSession extends AdLifecycleTarget {
}
