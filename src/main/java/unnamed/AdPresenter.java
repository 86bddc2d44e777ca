/*
 * Operations for presenting a wrapped ad: binding a wrapper, rendering it into a container with a
 * layout, showing it and destroying it.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Ad的处理类
 */
public interface AdPresenter<WP extends BaseAdWrapper> {
    void destroy();

    void bind(WP wp);

    void renderInto(ViewGroup viewGroup, int layout);

    void show();
}
