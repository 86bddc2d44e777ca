/*
 * A SecondaryTask that stores its events in the SECONDARY queue instead of DEFAULT.
 */
package unnamed;

import android.content.Context;

final class TertiaryTask extends SecondaryTask {

    TertiaryTask(Context context, ServiceManager manager) {
        super(context, manager, ConfigKeys.SECONDARY);
    }
}
