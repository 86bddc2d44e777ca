/*
 * Exposes the result of OmidStateManager's isActive, boxed as an Object.
 */
package unnamed;

class BaseAdPresenter {
    BaseAdPresenter() {
    }

    static Object getState() {
        return OmidStateManager.getInstance().isActive();
    }
}
