package unnamed;

/**
 * Per cross-promotion counters: how much was rewarded for an id, and its cap.
 */
public interface RewardTracker {
    int getCount(int id);

    int getTotal(int id);
}
