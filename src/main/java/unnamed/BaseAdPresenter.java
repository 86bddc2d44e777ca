package unnamed;

/** The app's state as the ad side sees it: whether the app is active (not paused). */
class BaseAdPresenter {
    BaseAdPresenter() {
    }

    static Object getState() {
        return OmidStateManager.getInstance().isActive();
    }
}
