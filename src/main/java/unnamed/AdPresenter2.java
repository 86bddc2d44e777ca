package unnamed;

public class AdPresenter2 extends BaseAdWrapper<ReleasableAd>{
    public AdPresenter2(ReleasableAd data) {
        super(data);
        this.viewability = new SecurePostClient();
    }

    @Override
    public void destroy() {
        if(ad != null){
            ad.release();
        }
        super.destroy();
    }
}
