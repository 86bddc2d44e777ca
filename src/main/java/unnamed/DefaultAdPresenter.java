/*
 * A concrete BaseAdPresenter that adds nothing and keeps all inherited behaviour.
 */
package unnamed;

class DefaultAdPresenter extends BaseAdPresenter {
}
