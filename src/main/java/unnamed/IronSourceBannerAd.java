/*
 * Loads one IronSource banner and reports it through the AdBase notify methods. initAndLoad checks
 * that an app ID exists, then gets an Activity from RequestActivity and initializes IronSource for
 * the banner unit. prepareBanner uses the current Activity, or asks RequestActivity for one, to
 * create the banner layout, register this object as listener and start loading. onAdLoaded reports
 * the ad event. load wraps the layout in a BannerRequestTask and passes it to notifyLoaded.
 * loadStarted is shared by load and onLoadFailed, so only the first of the two to run acts.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.im.fox.ad.style.Style;
import com.im.widget.ui.RequestActivity;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.melbelio.im.ad.AdStringHelper;

/**
 * IronSource banner ad.
 */
public class IronSourceBannerAd extends AdBase implements BannerAdListener {
    /**
     * Null until loadBanner runs, and until then requestBannerLoad does nothing.
     */
    IronSourceBannerLayout bannerLayout;
    /**
     * Set by load or onLoadFailed, whichever comes first, after which the other returns early.
     * Nothing in this class resets it.
     */
    boolean loadStarted = false;

    /**
     * The listener is removed before reporting, so the layout sends no further callbacks for a
     * load already reported as failed.
     */
    private void failWithMessage(String message) {
        if (bannerLayout != null) {
            bannerLayout.removeBannerListener();
        }
        notifyLoadFailed(message);
    }

    private void loadBanner(Activity activity) {
        // Order of precedence: a size parsed from the configured ad id, then the banner size
        // option, then BANNER. If the id parses to null and the option parses to a size, the
        // option's size is used.
        ISBannerSize adSize = ISBannerSize.BANNER;
        ISBannerSize sizeFromConfig = Style.parseIronSourceBannerSize(getAdSettings().getId(adKey));
        ISBannerSize sizeFromSettings = Style.parseIronSourceBannerSize(adOptions.getBannerSize());

        if (sizeFromConfig != null) {
            adSize = sizeFromConfig;
        }
        else if (sizeFromSettings != null){
            adSize = sizeFromSettings;
        }

        bannerLayout = IronSource.createBanner(activity, adSize);
        bannerLayout.setBannerListener(this);
        IronSource.loadBanner(bannerLayout, placementId);
    }

    private void requestBannerLoad() {
        if (bannerLayout != null) {
            // The info is added in this order: placementId, then the layout size, then adKey.
            BaseAdWrapper<BannerLoadAction> request =
                    new BannerRequestTask(new BannerLoadAction(this, bannerLayout));
            request.addInfo(placementId);
            request.setSize(bannerLayout.getSize());
            request.addInfo(adKey);
            notifyLoaded(request);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void pauseBanner() {
        pauseAd();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void resumeBanner() {
        resumeAd();
    }

    @Override
    public void load() {
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        requestBannerLoad();
    }

    @Override
    protected void prepareBanner() {

        // onCreated builds and loads the banner with the Activity it is given. onResumed reports a
        // load failure.
        RequestActivity.RequestCallback requestCallback = new RequestActivity.RequestCallback() {
            @Override
            public void onCreated(Activity activity) {
                loadBanner(activity);
            }

            @Override
            public void onResumed() {
                notifyLoadFailed(AdStringHelper.decode(""));
            }
        };

        // A current Activity is used directly. Only when there is none is RequestActivity asked to
        // supply one.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            RequestActivity.request(platformConfig.getContext(), requestCallback);
        }
        else {
            requestCallback.onCreated(currentActivity);
        }

    }

    /**
     * Initializes the IronSource SDK for banners.
     */
    @Override
    protected void initAndLoad(Runnable loadAction) {
        // The parent runs first. An empty or null app ID then fails the load before any Activity
        // is requested.
        super.initAndLoad(loadAction);
        if(TextUtils.isEmpty(platformConfig.readAppId())){
            failWithMessage(AdStringHelper.decode(""));
            return;
        }

        RequestActivity.RequestCallback requestCallback = new RequestActivity.RequestCallback() {
            @Override
            public void onCreated(Activity activity) {
                logEvent(AdStringHelper.decode(""));
                IronSource.init(activity, platformConfig.readAppId(),
                        new IronSource.AD_UNIT[]{IronSource.AD_UNIT.BANNER});
                IronSource.shouldTrackNetworkState(getAppContext(), true);
            }

            @Override
            public void onResumed() {
                failWithMessage(AdStringHelper.decode(""));
            }
        };

        // Unlike prepareBanner, this always goes through RequestActivity, even when a current
        // Activity exists.
        RequestActivity.request(getAppContext(), requestCallback);


    }

    @Override
    protected void release() {
    }

    @Override
    public void onLoadFailed(IronSourceError ironSourceError) {
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        // The message is a prefix followed by the error code, a separator and the error message.
        // When the error is null, a fallback text takes the place of the code and message.
        failWithMessage(AdStringHelper.decode("")
                + (ironSourceError != null ? ironSourceError.getErrorCode()
                + AdStringHelper.decode("")
                + ironSourceError.getErrorMessage() : AdStringHelper.decode("")));
    }

    @Override
    public void onAdLoaded() {
        DebugLog.logDebug(AdStringHelper.decode(""),
                AdStringHelper.decode(""));
        reportAdEvent();
    }
}
