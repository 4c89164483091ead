// Stand-in for TopOn/AnyThink's ATInterstitial: shows the placement's loaded interstitial over the
// activity; the listener hears it shown, clicked and closed as the user acts on it.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAds;

public class ATInterstitial {
  private final String placementId;
  private ATInterstitialListener listener;

  public ATInterstitial(Context context, String placementId) {
    this.placementId = placementId;
  }

  /** Marks the scene in which the app is about to show an ad (reporting only). */
  public static void entryAdScenario(String placementId, String scenarioId) {}

  public void setAdListener(ATInterstitialListener listener) {
    this.listener = listener;
  }

  public void load() {
    StandInAds.markLoaded(placementId);
    if (listener != null) {
      StandInAds.post(listener::onInterstitialAdLoaded);
    }
  }

  public boolean isAdReady() {
    return StandInAds.isLoaded(placementId);
  }

  public void show(Activity activity) {
    if (!isAdReady()) {
      return;
    }
    StandInAds.markUsed(placementId);
    ATAdInfo info = new ATAdInfo(placementId, ATInterstitialAutoAd.FORMAT);
    ATInterstitialListener l = listener;
    StandInAds.showFullScreen(activity, "Interstitial " + placementId,
        () -> { if (l != null) l.onInterstitialAdClicked(info); },
        () -> {
          if (l != null) l.onInterstitialAdClose(info);
          // the auto-load pool fetches the next ad
          StandInAds.markLoaded(placementId);
        });
    if (l != null) {
      l.onInterstitialAdShow(info);
    }
  }
}
