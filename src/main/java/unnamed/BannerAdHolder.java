/*
 * Sizes the container's height from the wrapper, then places the Mintegral banner view, centered
 * and wrap-sized, into the bound layout, or into the container when no layout is set.
 */
package unnamed;

import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.MBBannerView;
import com.melbelio.im.ad.AdStringHelper;

public class BannerAdHolder extends AdViewBinder<MintegralBannerAd, MBBannerView> {
    @Override
    protected void onBind() {
        Log.e(AdStringHelper.decode(""), AdStringHelper.decode("") + wrapper.name);
        container.getLayoutParams().height = AdSizeHelper.heightOf(wrapper);

        if (layout != null) {
            // Old views are removed first so only this banner is shown.
            layout.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layout.addView(ad, layoutParams);
        } else {
            // Any exception while filling the container is swallowed, so the banner may simply not
            // appear.
            try {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                container.removeAllViews();
                container.addView(ad, layoutParams);
            } catch (Exception e) {
            }
        }
    }
}
