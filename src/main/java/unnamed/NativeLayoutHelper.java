/*
 * Wraps a native ad layout host and switches visibility between its media view and banner image,
 * or between its fallback icon and icon image, skipping any view that is null. It also caps media
 * height at a third of the screen height and resizes a view to a source aspect ratio within that
 * cap. updateMaxHeight must run before applyAspectLayout: maxHeight starts at zero, so any
 * positive computed height would otherwise collapse the view to 0 by 0.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.im.widget.ui.BusinessNativeLayout;
import com.melbelio.im.ad.AdStringHelper;

/**
 * 用于业务定义的用于处理native view的一些通用代码块提取
 */
public class NativeLayoutHelper {


    public final static String logTag = AdStringHelper.decode("");
    public int scale = 1;
    public int maxHeight;

    BusinessNativeLayout layoutHost;

    public NativeLayoutHelper(BusinessNativeLayout host) {
        layoutHost = host;
    }

    /**
     * 展示mediaView，并且隐藏bannerImage
     */
    public void showBusinessLayout() {
        if (layoutHost.mediaView != null) {
            layoutHost.mediaView.setVisibility(View.VISIBLE);
            if (DebugLog.isEnabled()) {
                DebugLog.verbose(logTag, AdStringHelper.decode(""));
            }
        }
        if (layoutHost.bannerImage != null) {
            layoutHost.bannerImage.setVisibility(View.GONE);
        }
    }

    /**
     * 显示fbIcon，并且隐藏iconImage
     */
    public void showFallbackLayout() {
        if (layoutHost.fbIcon != null) layoutHost.fbIcon.setVisibility(View.VISIBLE);
        if (layoutHost.iconImage != null) {
            layoutHost.iconImage.setVisibility(View.GONE);
        }
    }

    public void readScale() {
        int scale = this.scale;
    }

    public void updateMaxHeight() {
        // Integer division, so a 2400-pixel-tall display gives a cap of 800.
        maxHeight = layoutHost.getResources().getDisplayMetrics().heightPixels / 3;
    }

    public ViewGroup.LayoutParams applyAspectLayout(View subject, int availableWidth, int width, int height) {
        int calculatedHeight;
        int calculatedWidth;
        // The height is scaled so the view fills the available width. For example, availableWidth
        // 1080 with a 1200x628 source gives 1080/1200*628 = 565.
        calculatedHeight = (int) (availableWidth / (double) width * height);
        final int maxHeight = this.maxHeight;
        // When the view is too tall, the height is pinned to the cap and the width shrinks by the
        // same ratio. For example, a cap of 400 with a 1200x628 source gives a width of
        // 400/628*1200 = 764.
        if (calculatedHeight > maxHeight) {
            calculatedWidth = (int) ((double) maxHeight / (double) height * (double) width);
            calculatedHeight = maxHeight;
            if (DebugLog.isEnabled()) {
                DebugLog.verbose(logTag, AdStringHelper.decode(""));
            }
        } else {
            calculatedWidth = availableWidth;
            if (DebugLog.isEnabled()) {
                DebugLog.verbose(logTag, AdStringHelper.decode(""));
            }

        }

        // The view's existing params are mutated in place and must be non-null. The same object is
        // returned, so the caller can pass it back to setLayoutParams.
        ViewGroup.LayoutParams existingParams = subject.getLayoutParams();
        existingParams.width = calculatedWidth;
        existingParams.height = calculatedHeight;

        if (existingParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) existingParams).gravity = Gravity.CENTER_HORIZONTAL;
        }
        return existingParams;
    }
}
