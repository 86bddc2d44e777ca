package unnamed;

public class ManagedViewHolder extends AdWrapper2<VungleBannerAdapter> {

    public ManagedViewHolder(VungleBannerAdapter adapter) {
        super(adapter);
        state = new DefaultState();
    }

    @Override
    public void destroy() {
        if(wrapped != null) {
            wrapped.destroyBanner();
        }
        super.destroy();
    }

}
