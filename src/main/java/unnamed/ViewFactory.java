/*
 * Instance factory that builds a VolumeObserver from a handler, context, volume calculator and
 * float callback, passing each argument straight to its constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class ViewFactory {
    public VolumeObserver create(Handler handler, Context context, VolumeCalculator volumeCalculator,
                                 FloatCallback callback) {
        return new VolumeObserver(handler, context, volumeCalculator, callback);
    }
}
