package unnamed;

/** The callback a mediation instance reports to. */
public interface AdCallback {
}
