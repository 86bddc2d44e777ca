package unnamed;

/**
 * A stub reporter that does nothing.
 */
public class StubReporter {
    public static final void report(String cid){}
}
