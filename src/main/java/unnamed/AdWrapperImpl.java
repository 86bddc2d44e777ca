package unnamed;

public class AdWrapperImpl extends AdWrapper2<WrappedAd> {
    public AdWrapperImpl(WrappedAd ad) {
        super(ad);
        store = new AdStore();
    }

    @Override
    public void release() {
        if (ad != null) {
            ad.release();
        }
        super.release();
    }
}
