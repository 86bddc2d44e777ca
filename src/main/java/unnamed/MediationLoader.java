package unnamed;

import android.app.Activity;

/**
 * The mediation's set-up work that runs beside an ad unit's configuration request.
 */
public interface MediationLoader {
    void init(Activity activity);
}
