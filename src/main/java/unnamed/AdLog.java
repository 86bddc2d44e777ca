package unnamed;

public final class AdLog {
    private AdLog() {
    }

    public static void log(String tag, String msg) {
        DebugLog2.log(tag, msg);
    }
}
