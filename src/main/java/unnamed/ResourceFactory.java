package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * 创建 LoadWorker 的工厂。
 */
public class ResourceFactory {

    public LoadWorker create(Handler handler, Context context, LoadListener listener, ProgressListener progressListener) {
        return new LoadWorker(handler, context, listener, progressListener);
    }
}
