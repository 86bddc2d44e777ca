/*
 * Boolean test on an EventBuilder, returning true when it matches.
 */
package unnamed;

public interface AdPredicate {
    boolean matches(EventBuilder builder);
}
