package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

// ironSource's banner listener under this build's names: load() is its loaded callback.
public interface BannerAdListener {
    void load();

    void onLoadFailed(IronSourceError error);

    void onAdLoaded();
}
