/*
 * Runs one load round. For each slot it makes a network loader from the slot's style, wires it to
 * the request, the params and this listener, and starts it. Finished loaders are removed from the
 * running set on the main thread. When the set empties, the request's listener, if it is an
 * AdContext, learns whether any loader produced an ad.
 */
package unnamed;

import com.im.fox.ad.style.Style;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdListener implements AdLoaderListener {
    private final AdRequestBuilder request;
    private final Set<NetworkAdLoader> running = new HashSet<>();
    private boolean loaded;

    public AdListener(AdRequestBuilder request) {
        this.request = request;
    }

    /**
     * A null or unlisted style yields null, and start skips that slot.
     */
    static NetworkAdLoader createLoader(Style style) {
        if (style == null) {
            return null;
        }
        switch (style) {
            case fb_banner:
                return new FacebookBannerAdapter();
            case fb_native_banner:
                return new FacebookBannerLoader();
            case fb_native:
                return new NativeAdLoader();
            case fb_full:
                return new FacebookInterstitialAdLoader();
            case fb_rewards_video:
                return new FacebookRewardedAdLoader();
            case mtg_banner:
                return new MintegralBannerAdapter();
            case mtg_full_video:
                return new InterstitialVideoAd();
            case vungle_banner:
                return new BannerAdLoader();
            case vungle_mrec:
                return new VungleAdLoader();
            case ironsource_banner:
                return new IronSourceBannerAd();
            case topon_full:
                return new InterstitialAdLoader();
            case pangle_rewards_video:
                return new RewardVideoLoader();
            case unitymediation_rewards_video:
                return new RewardedAdController();
            default:
                return null;
        }
    }

    /**
     * Each loader joins the running set before it loads, so a quick finish still finds it there.
     * Returns false when no slot had a known style; with nothing running, no round end follows.
     */
    public boolean start(List<AdSlotConfig> slots, AdParams params) {
        int started = 0;
        for (AdSlotConfig slot : slots) {
            NetworkAdLoader loader = createLoader(slot.getStyle());
            if (loader == null) {
                continue;
            }
            synchronized (this) {
                running.add(loader);
            }
            started++;
            loader.setAdConfig(slot)
                    .setRequest(request)
                    .setAdParams(params)
                    .setAdListener(this)
                    .setEventListener(request.getListener());
            loader.register();
            loader.load();
        }
        return started > 0;
    }

    /**
     * A loader reports the end before it hands its ad over, so the outcome is read once the
     * current main-looper task is done.
     */
    @Override
    public void onLoadFinished(final NetworkAdLoader loader) {
        MainThread.post(() -> finished(loader));
    }

    /**
     * The ad check comes before removal, so even a loader no longer in the set can set loaded, but
     * it cannot end the round again. With three loaders where only the second returns an ad, the
     * third finish empties the set and reports true.
     */
    private void finished(NetworkAdLoader loader) {
        boolean done;
        synchronized (this) {
            if (loader.adInstance != null && loader.adInstance.getAdWrapper() != null) {
                loaded = true;
            }
            if (!running.remove(loader)) {
                return;
            }
            done = running.isEmpty();
        }
        // The listener is called outside the lock.
        if (done && request.getListener() instanceof AdContext) {
            ((AdContext) request.getListener()).onLoadRoundFinished(loaded);
        }
    }
}
