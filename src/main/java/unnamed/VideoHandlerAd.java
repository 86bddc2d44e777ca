package unnamed;

import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;

/** A loaded Mintegral interstitial video. */
public class VideoHandlerAd {
    private final MBInterstitialVideoHandler handler;

    public VideoHandlerAd(MBInterstitialVideoHandler handler) {
        this.handler = handler;
    }

    public void show() {
        handler.show();
    }
}
