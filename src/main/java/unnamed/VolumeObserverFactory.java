/*
 * Builds a VolumeObserver, adapting the listener to a bound onVolumeChanged method reference.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * 创建 VolumeObserver 的工厂。
 */
public class VolumeObserverFactory {

    public VolumeObserver create(Handler handler, Context context, VolumeCalculator volumeCalculator, VolumeListener volumeListener) {
        // A null volumeListener throws NullPointerException here, when the bound reference is
        // created.
        return new VolumeObserver(handler, context, volumeCalculator, volumeListener::onVolumeChanged);
    }
}
