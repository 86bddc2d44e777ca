/*
 * Pairs an AppLovinAdView with its AdOwner: notifyOwner calls onReleased and destroyAdView
 * destroys the view, and each skips a null reference.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.applovin.adview.AppLovinAdView;

public class AppLovinAdHolder {

  public AppLovinAdView adView;

  AdOwner owner;

  public AppLovinAdHolder(AdOwner owner, AppLovinAdView adView) {
    this.adView = adView;
    this.owner = owner;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public void notifyOwner() {
    if (owner != null) {
      owner.onReleased();
    }
  }

  public void destroyAdView() {
    if (adView != null) {
      adView.destroy();
    }
  }
}
