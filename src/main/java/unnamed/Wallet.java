package unnamed;

/**
 * The player's cash balance of the fission feature: what the rewards credited so far add up to.
 */
public class Wallet {
    private static final Wallet instance = new Wallet();

    public static Wallet getInstance() {
        return instance;
    }

    public double getBalance() {
        return AppContext.getInstance().getLocalData().getRewardedBalance();
    }
}
