/*
 * Holds a View only weakly, so the view can still be collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public class WeakViewReference extends WeakReference<View> {

    public WeakViewReference(View view) {
        super(view);
    }
}
