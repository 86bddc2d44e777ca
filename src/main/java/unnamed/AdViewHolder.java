package unnamed;

import androidx.annotation.RestrictTo;

import com.adcolony.sdk.AdColonyAdView;

public class AdViewHolder
{
    AdColonyBannerLoader listener;
    public AdColonyAdView adView;

    public AdViewHolder(AdColonyBannerLoader listener, AdColonyAdView adView)
    {
        this.adView = adView;
        this.listener = listener;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void onAdOpened()
    {
        if (listener != null)
        {
            listener.resumeAd();
        }
    }

    public void destroyAdView()
    {
        if (adView != null)
        {
            adView.destroy();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void onAdClosed()
    {
        if (listener != null)
        {
            listener.handleAdClosed();
        }
    }
}
