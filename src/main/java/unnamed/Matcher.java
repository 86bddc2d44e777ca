/*
 * Generic predicate that tests a result against caller-supplied Options.
 */
package unnamed;

public interface Matcher<R> {
    interface Options {
    }

    boolean matches(R result, Options options);

}
