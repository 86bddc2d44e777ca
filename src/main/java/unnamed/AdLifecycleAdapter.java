package unnamed;

public class AdLifecycleAdapter extends AdWrapper2<AdLifecycleTarget> {

    public AdLifecycleAdapter(AdLifecycleTarget adLifecycleTarget) {
        super(adLifecycleTarget);
    }

    @Override
    public void onStart() {
        if (target != null) {
            target.start();
        }
    }

    @Override
    public void onStop() {
        if (target != null) {
            target.stop();
        }
        super.onStop();
    }

}
