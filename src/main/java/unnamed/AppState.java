/*
 * Exposes BaseAdPresenter's static state through a final DefaultAdPresenter subclass.
 */
package unnamed;

public final class AppState extends DefaultAdPresenter {

    public static Object getState() {
        return BaseAdPresenter.getState();
    }

}
