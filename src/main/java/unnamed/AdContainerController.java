/*
 * Shows a splash ad inside a container view sized to the full screen, and tears it down on destroy
 * or on any failure. onBind makes the container visible, writes the display width and height into
 * both its layout params and a map handed to the ad as local extras, then shows the ad in the
 * container. destroy empties and hides the container and releases the ad before the superclass
 * cleanup.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import com.melbelio.im.ad.AdStringHelper;

public class AdContainerController extends AdViewBinder<AdViewModel, SplashAdHolder> {

    @Override
    public void destroy() {
        if(this.container != null) {
            this.container.removeAllViews();
            this.container.setVisibility(View.GONE);
        }
        if(this.ad != null) {
            this.ad.release();
        }
        super.destroy();
    }

    @Override
    public void onBind() {
        SilentLogger.log(AdStringHelper.decode(""), AdStringHelper.decode("")+wrapper.name);
        // With no container there is nowhere to show the ad, so binding stops here and the
        // container stays as it was.
        if(this.container == null) {
            return;
        }
        this.container.setVisibility(View.VISIBLE);
        try {
            // 容器大小设为屏幕大小，并作为广告的期望尺寸
            ViewGroup.LayoutParams lp = this.container.getLayoutParams();
            // The chained assignment sets the layout param and keeps the same pixel value for the
            // extras map, so the ad is asked for exactly the size the container gets.
            int width = lp.width = this.container.getContext().getResources()
                    .getDisplayMetrics().widthPixels;
            int height = lp.height = this.container.getContext().getResources()
                    .getDisplayMetrics().heightPixels;

            Map<String, Object> map = new HashMap<>();
            map.put(AdStringHelper.decode(""), width);
            map.put(AdStringHelper.decode(""), height);
            ad.splashAd.setLocalExtra(map);
            ad.show(this.container);
        } catch(Exception e) {
            // 出错时直接放弃显示
            destroy();
        }
    }
}
