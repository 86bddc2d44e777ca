/*
 * Interface for components that take an Activity to initialize.
 */
package unnamed;

import android.app.Activity;

public interface MediationLoader {
    void init(Activity activity);
}
