/*
 * Creates network adapters by class name through reflection and wraps each one in a NetworkAdapter
 * bound to the Activity given at construction.
 */
package mediation.sdk.internal;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;

import unnamed.AdapterFactory;
import unnamed.NetworkAdapter;

public class MediationManager implements AdapterFactory {
    private final Activity activity;

    public MediationManager(Activity activity, AndroidInfo androidInfo) {
        this.activity = activity;
    }

    @Override
    public NetworkAdapter create(String className)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        // Needs a public no-argument constructor; a missing class, or a constructor that is
        // inaccessible or fails, surfaces as the declared checked exceptions.
        Object adapter = Class.forName(className).newInstance();
        // A class that implements neither adapter interface is rejected with ClassCastException
        // before any wrapping.
        if (!(adapter instanceof IMediationInterstitialAdapter) && !(adapter instanceof IMediationRewardedAdapter)) {
            throw new ClassCastException(className + " is not a mediation adapter");
        }
        return new NetworkAdapter(activity, adapter);
    }
}
