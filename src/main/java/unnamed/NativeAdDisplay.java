/*
 * Binds a loaded ad's view, centered at wrap-content size, into layout, or into container when
 * layout is null. It then calls release on the ad. destroy calls prepare on the ad before the base
 * teardown.
 */
package unnamed;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melbelio.im.ad.AdStringHelper;

public class NativeAdDisplay extends AdViewBinder<BannerRequestTask, BannerLoadAction> {

    @Override
    public void destroy() {
        if (ad != null) {
            ad.prepare();
        }
        super.destroy();
    }

    @Override
    public void onBind() {
        Log.e(AdStringHelper.decode(""), AdStringHelper.decode("") + wrapper.name);
        if (this.layout != null) {
            // Old children are removed first, so the ad view is the only child after binding.
            this.layout.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            this.layout.addView(this.ad.view, layoutParams);
        } else {
            // Only the container branch is guarded; an exception here is swallowed, and release
            // below still runs.
            try {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                this.container.removeAllViews();
                this.container.addView(this.ad.view, layoutParams);
            } catch (Exception e) {
                // 忽略添加视图时的异常
            }
        }
        if (ad != null) {
            ad.release();
        }
    }

}
