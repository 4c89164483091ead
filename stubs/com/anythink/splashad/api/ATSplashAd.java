// Stand-in for TopOn/AnyThink's ATSplashAd: loadAd loads from nothing; show puts the ad in the
// container until the user skips it (tag "anythink_ad_close"), when the listener hears it dismissed.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandInAds;

public class ATSplashAd {
  static final String FORMAT = "Splash";
  private final String placementId;
  private ATSplashAdListener listener;

  public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
    this.placementId = placementId;
    this.listener = listener;
  }

  public void setAdListener(ATSplashAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    StandInAds.markLoaded(placementId);
    ATSplashAdListener l = listener;
    if (l != null) {
      // Always reports isTimeout as false; the AnyThink SDK can report true for a late load.
      StandInAds.post(() -> l.onAdLoaded(false));
    }
  }

  public boolean isAdReady() {
    return StandInAds.isLoaded(placementId);
  }

  public ATAdStatusInfo checkAdStatus() {
    return StandInAds.status(placementId, FORMAT);
  }

  public void show(Activity activity, ViewGroup container) {
    ATSplashAdListener l = listener;
    if (!isAdReady()) {
      if (l != null) {
        l.onNoAdError(new com.anythink.core.api.AdError("4001", "no ad loaded"));
      }
      return;
    }
    StandInAds.markUsed(placementId);
    ATAdInfo info = new ATAdInfo(placementId, FORMAT);
    StandInAds.showIn(container, "Splash " + placementId,
        () -> { if (l != null) l.onAdClick(info); },
        () -> { if (l != null) l.onAdDismiss(info, new ATSplashAdExtraInfo(1)); });
    if (l != null) {
      l.onAdShow(info);
    }
  }
}
