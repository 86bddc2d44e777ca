package unnamed;

public class AdLifecycleAdapter extends BaseAdWrapper<AdLifecycleTarget> {

    public AdLifecycleAdapter(AdLifecycleTarget adLifecycleTarget) {
        super(adLifecycleTarget);
    }

    @Override
    public void onStart() {
        if (ad != null) {
            ad.start();
        }
    }

    @Override
    public void onStop() {
        if (ad != null) {
            ad.stop();
        }
        super.onStop();
    }

}
