package unnamed;

/**
 * The host's fission UI: reward and icon animations, and the feature's switches.
 */
public interface AnimationListener {
    void showFissionRewardAnimation(int type, double amount);

    void showIconAnimation(int type);

    void onFissionSwitchStateChange(boolean fissionOn, boolean crossOn, double minimumWithdraw);
}
