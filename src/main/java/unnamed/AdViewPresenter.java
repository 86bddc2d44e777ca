package unnamed;

public class AdViewPresenter extends AdWrapper2<AdHolder2> {

    public AdViewPresenter(AdHolder2 holder) {
        super(holder);
        nativeAdView = new NativeAdView();
    }


    @Override
    public void destroyAd() {
        if (holder != null && holder.nativeAd != null) {
            holder.nativeAd.unregisterView();
            holder.nativeAd.destroy();
        }
        super.destroyAd();
    }

    @Override
    public boolean isAdReady() {
        return holder !=null && holder.nativeAd!=null && !holder.nativeAd.isAdInvalidated() ;
    }
}
