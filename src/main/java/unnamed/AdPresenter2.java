package unnamed;

public class AdPresenter2 extends AdWrapper2<ReleasableAd>{
    public AdPresenter2(ReleasableAd data) {
        super(data);
        this.securePostClient = new SecurePostClient();
    }

    @Override
    public void destroy() {
        if(holder != null){
            holder.release();
        }
        super.destroy();
    }
}
