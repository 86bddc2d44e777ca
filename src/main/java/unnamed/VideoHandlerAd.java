/*
 * Wraps an MBInterstitialVideoHandler so callers can show the video without holding the handler.
 */
package unnamed;

import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;

public class VideoHandlerAd {
    private final MBInterstitialVideoHandler handler;

    public VideoHandlerAd(MBInterstitialVideoHandler handler) {
        this.handler = handler;
    }

    public void show() {
        handler.show();
    }
}
