/*
 * Holds an MBridge native handler together with its campaign, wrapped ad and loaded flag; release
 * frees the handler when one is set.
 */
package unnamed;

import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;

public class NativeAdHolder {

    public NativeAd nativeAd;
    public Campaign campaign;
    public boolean loaded;
    public MBNativeHandler handler;

    public NativeAdHolder(MBNativeHandler handler) {
        this.handler = handler;
    }

    public void release() {
        if (this.handler != null) this.handler.release();
    }

}
