/*
 * Supplies day and week indices, parameters, an update flag and the app version.
 */
package unnamed;

public interface StatsProvider {
    int getDayIndex();

    int getWeekIndex();

    ValueStore getParams();

    boolean isUpdated();

    int getVersionCode();

    String getVersionName();
}
