/*
 * Lets a policy decide, for each activity, whether it is blocked or allowed.
 */
package unnamed;

import android.app.Activity;

interface SessionPolicy {
    boolean blocksActivity(Activity activity);

    boolean allowsActivity(Activity activity);
}
