/*
 * Holds a View weakly, not keeping it from garbage collection.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public class WeakViewRef extends WeakReference<View> {
	public WeakViewRef(View referent){
		super(referent);
	}
}
