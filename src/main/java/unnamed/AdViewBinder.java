/*
 * Holds one ad wrapper and the layout it is drawn into. bind stores the wrapper and its ad and
 * clears the bound flag. renderInto clears the listeners on old layouts, empties the container and
 * inflates a new BusinessNativeLayout. show posts bindAd, which calls the subclass's onBind at
 * most once per bind or render and then attaches the wrapper's click listener. destroy detaches
 * the views and clears every field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.im.widget.ui.BusinessNativeLayout;
import com.melbelio.im.ad.AdStringHelper;

/**
 * Base class that inflates a native ad layout into a container and binds the ad to it.
 */
public abstract class AdViewBinder<Wrapper extends BaseAdWrapper, AD> implements AdPresenter<Wrapper> {
    ViewGroup container;
    BusinessNativeLayout layout;
    AD ad;
    Wrapper wrapper;
    boolean bound;

    /**
     * bound is set before onBind runs, so if onBind throws, the ad still counts as bound; show
     * will not retry until bind or renderInto clears the flag.
     */
    private void bindAd() {
        if (!bound && ad != null) {
            bound = true;
            try {
                DebugLog.i(AdStringHelper.decode(""), AdStringHelper.decode("") + wrapper.name);
                onBind();
                if (null != this.layout) {
                    this.layout.release();
                    this.layout.setListener(this.wrapper.clickListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.i(AdStringHelper.decode(""), AdStringHelper.decode("") + wrapper.name + AdStringHelper.decode("") + e.getMessage());
            }
        }
    }

    @Override
    public void bind(Wrapper wrapper) {
        // This is an identity check: passing the same wrapper again changes nothing and keeps the
        // current bound state, so onBind does not run a second time.
        if (this.wrapper == wrapper) {
            return;
        }
        this.wrapper = wrapper;
        DebugLog.i(AdStringHelper.decode(""), AdStringHelper.decode("")+wrapper.name);
        ad = (AD) wrapper.ad;
        bound = false;
    }

    @Override
    public void show() {
        DebugLog.i(AdStringHelper.decode(""), AdStringHelper.decode(""));
        // bindAd runs later through MainThread.post, not inside show, so bound can still be false
        // right after show returns.
        MainThread.post(this::bindAd);
    }

    @Override
    public void renderInto(ViewGroup container, int layout) {
        if (container == null) {
            return;
        }
        this.container = container;
        // The previous layout is detached and its listener cleared before the container is
        // emptied, so an old layout cannot keep reporting clicks.
        if (this.layout != null) {
            this.layout.removeFromParent();
            this.layout.clearListener();
        }
        if(container.getChildCount() > 0){
            for(int i =0;i < container.getChildCount();i++){
                View view = container.getChildAt(i);
                if(view instanceof BusinessNativeLayout){
                    BusinessNativeLayout nativeLayout = (BusinessNativeLayout)view;
                    nativeLayout.clearListener();
                }
            }
        }
        container.removeAllViews();
        // With a layout id of 0 the container stays empty, and this.layout still points at the
        // old, detached view.
        if (layout != 0) {
            this.layout = (BusinessNativeLayout) LayoutInflater.from(container.getContext()).inflate(layout, container, false);
            this.container.addView(this.layout);
        }
        // Clearing bound lets the next show bind the ad into the new layout.
        bound = false;
    }

    @Override
    @CallSuper
    public void destroy() {
        DebugLog.i(AdStringHelper.decode(""), AdStringHelper.decode(""));
        try {
            if(layout != null){
                layout.clearListener();
                // Views are removed only while the layout is still a child of the container; if
                // the ad is itself a View, it is removed from both the layout and the container.
                if(container != null && container.indexOfChild(layout) >= 0){
                    container.removeView(layout);
                    if (ad instanceof View) {
                        ((BusinessNativeLayout) layout).removeView((View) ad);
                        container.removeView(((View) ad));
                    }
                }
            }
        } catch (Exception e) {
        }

        // The fields are cleared even when view removal throws, because the exception above is
        // caught and ignored.
        wrapper = null;
        container = null;
        layout = null;
        ad = null;
    }

    protected abstract void onBind();

    void setTextSafe(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
