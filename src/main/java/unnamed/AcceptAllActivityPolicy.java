/*
 * Session policy that never blocks and always allows any activity; the tracker given to the
 * constructor is ignored.
 */
package unnamed;

import android.app.Activity;

final class AcceptAllActivityPolicy implements SessionPolicy {
  AcceptAllActivityPolicy(ForegroundSessionTracker parent) {}

  @Override
  public final boolean blocksActivity(Activity activity) {
    return false;
  }

  @Override
  public final boolean allowsActivity(Activity activity) {
    return true;
  }
}
