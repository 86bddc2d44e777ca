/*
 * Loads a Mintegral banner for adUnitId and forwards its callbacks to the BannerLoader hooks.
 * loadAd resolves a size type from the tracker and adConfig, maps it to pixel dimensions,
 * configures an MBBannerView and sets a listener before calling load. On success the view is
 * wrapped in MintegralBannerAd, stored in bannerWrapper and passed to handleLoaded. Exceptions
 * during setup go to handleError instead of propagating.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.im.fox.ad.style.Style;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.melbelio.im.ad.AdStringHelper;

/**
 * Mintegral Banner 广告加载器
 */
public class MintegralBannerAdapter extends BannerLoader {
    /**
     * Assigned in the listener's first onLoadSuccessed.
     */
    MintegralBannerAd bannerWrapper;

    @Override
    protected void loadAd() {
        try {
            final MBBannerView bannerView = new MBBannerView(getContext());

            AdTracker tracker = getTracker();
            // 从 tracker 和 adConfig 获取 banner 尺寸
            int trackerSize = Style.parseMintegralBannerSize(tracker.getId(style));
            int adConfigSize = Style.parseMintegralBannerSize(adConfig.getSize());

            // 优先使用 tracker 的尺寸，其值为 4 时才改用 adConfig 的尺寸
            int bannerSizeType = trackerSize;
            // The tracker size wins unless it parses to 4. For example, tracker 4 with adConfig 2
            // gives type 2, while both 4 keep 4.
            if (trackerSize == 4 && adConfigSize != 4) {
                bannerSizeType = adConfigSize;
            }

            int width;
            int height;
            // Type 1 maps to 320x90 and type 2 to 300x250; every other value, including 4, maps to
            // 320x50.
            switch (bannerSizeType) {
                case 1:
                    width = 320;
                    height = 90;
                    break;
                case 2:
                    width = 300;
                    height = 250;
                    break;
                default:
                    width = 320;
                    height = 50;
                    break;
            }

            final int bannerWidth = width;
            final int bannerHeight = height;

            logState(AdStringHelper.decode("") + bannerSizeType + AdStringHelper.decode("") + bannerWidth
                    + AdStringHelper.decode("") + bannerHeight);
            BannerSize bannerSize = new BannerSize(bannerSizeType, bannerWidth, bannerHeight);
            // init receives the tracker name for this style together with adUnitId, before the
            // listener is set and load is called.
            bannerView.init(bannerSize, tracker.getName(style), adUnitId);
            bannerView.setRefreshTime(30);
            bannerView.setAllowShowCloseBtn(false);
            // Width fills the parent, and height is 60 dp in pixels whatever banner type was
            // chosen.
            bannerView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(60.0F)));

            bannerView.setBannerAdListener(new BannerAdListener() {

                // 记录是否已经调用过对应的回调方法
                private boolean loadSuccessLogged = false;
                private boolean impressionLogged = false;

                @Override
                public void onLoadSuccessed() {
                    // 防止重复调用加载成功回调
                    if (loadSuccessLogged) {
                        return;
                    }
                    // Only the first success builds and reports a wrapper; later success callbacks
                    // from the same view return early.
                    bannerWrapper = new MintegralBannerAd(bannerView);
                    // 设置 wrapper 的尺寸、广告位和样式
                    bannerWrapper.width = bannerWidth;
                    bannerWrapper.height = bannerHeight;
                    bannerWrapper.setAdUnitId(adUnitId);
                    bannerWrapper.setStyle(style);
                    handleLoaded(bannerWrapper);
                    loadSuccessLogged = true; // 标记已完成
                }

                @Override
                public void onLoadFailed(String reason) {
                    // Failures are not deduplicated; each one reaches handleError with the SDK
                    // reason appended.
                    handleError(AdStringHelper.decode("") + reason);
                }

                @Override
                public void onLogImpression() {
                    // Mintegral 的展示回调
                    // 防止重复调用展示回调
                    if (impressionLogged) {
                        return;
                    }
                    // Impressions are reported once per listener; clicks below have no such guard.
                    handleImpression();
                    impressionLogged = true; // 标记已完成
                }

                @Override
                public void onClick() {
                    handleClick();
                }

                @Override
                public void onLeaveApp() {
                    // 离开应用时的回调，不处理
                }

                @Override
                public void showFullScreen() {
                    // 全屏显示回调，不处理
                }

                @Override
                public void closeFullScreen() {
                    // 全屏关闭回调，不处理
                }

                // Of the remaining callbacks, only the banner close is forwarded, to handleClose.
                @Override
                public void onCloseBanner() {
                    // Banner 关闭回调
                    handleClose();
                }
            });

            bannerView.load();
        } catch (Exception e) {
            // Covers exceptions from view creation, size parsing, init and load; the exception
            // message is appended to the error text.
            handleError(AdStringHelper.decode("") + e.getMessage());
        }
    }
}
