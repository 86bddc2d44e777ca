package unnamed;

import android.content.Context;
import android.os.Handler;

public class ViewFactory {
    public VolumeObserver create(Handler handler, Context context, AdConfig3 config,
                                 FloatCallback callback) {
        return new VolumeObserver(handler, context, config, callback);
    }
}
