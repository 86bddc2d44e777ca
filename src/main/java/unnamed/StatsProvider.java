package unnamed;

/** The tracker's common parameters and the app's install facts. */
public interface StatsProvider {
    int getDayIndex();

    int getWeekIndex();

    ValueStore getParams();

    boolean isUpdated();

    int getVersionCode();

    String getVersionName();
}
