/*
 * Callbacks for showing a reward animation and an icon animation, and for changes to the fission
 * and cross switches together with a minimum withdraw amount.
 */
package unnamed;

public interface AnimationListener {
    void showFissionRewardAnimation(int type, double amount);

    void showIconAnimation(int type);

    void onFissionSwitchStateChange(boolean fissionOn, boolean crossOn, double minimumWithdraw);
}
