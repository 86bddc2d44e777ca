/*
 * Reports a count and a total for a given id.
 */
package unnamed;

public interface RewardTracker {
    int getCount(int id);

    int getTotal(int id);
}
