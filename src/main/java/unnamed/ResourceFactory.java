package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * 创建 VolumeObserver 的工厂。
 */
public class ResourceFactory {

    public VolumeObserver create(Handler handler, Context context, VolumeCalculator config, ProgressListener progressListener) {
        return new VolumeObserver(handler, context, config, progressListener::onProgress);
    }
}
