package unnamed;

import android.app.Activity;

/** Decides which Activities take part in the foreground session (see AcceptAllActivityPolicy). */
interface SessionPolicy {
    boolean blocksActivity(Activity activity);

    boolean allowsActivity(Activity activity);
}
