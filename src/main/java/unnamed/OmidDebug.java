package unnamed;

/** The OMID log switch that OmidLog reads. */
public final class OmidDebug {
    public static boolean enabled = false;
}
