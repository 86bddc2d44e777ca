/*
 * Shows an interstitial through an MBInterstitialHandler, returning whether a handler existed;
 * release does nothing.
 */
package unnamed;

import com.mbridge.msdk.out.MBInterstitialHandler;
import com.melbelio.im.ad.AdStringHelper;

public class MintegralInterstitial {
    MBInterstitialHandler handler;
    public MintegralInterstitial(MBInterstitialHandler handler)
    {
        this.handler = handler;
    }

    public boolean show() {
        if (handler!=null)
        {
            handler.show();
            return true;
        }
        // A null handler is logged and reported as false instead of throwing.
        DebugLog.log(AdStringHelper.decode(""),AdStringHelper.decode(""));
        return false;
    }

    public void release() {
    }
}
