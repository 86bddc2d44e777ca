/*
 * Callback contract for IronSource banner events: load success or failure, clicks, show failures,
 * initialization success, and the added banner view with its FrameLayout layout parameters.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface IronSourceBannerListener {
   void onBannerLoaded();

   void onBannerLoadFailed(IronSourceError error);

   void onBannerClicked();

   void onBannerShowFailed(IronSourceError error);

   void onBannerAdded(View bannerView, FrameLayout.LayoutParams layoutParams);

   void onBannerInitSuccess();
}
