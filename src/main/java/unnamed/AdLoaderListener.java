/*
 * Callback that receives the NetworkAdLoader whose load has finished.
 */
package unnamed;

public interface AdLoaderListener {
    void onLoadFinished(NetworkAdLoader loader);
}
