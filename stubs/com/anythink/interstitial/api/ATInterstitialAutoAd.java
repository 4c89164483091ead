// Stand-in for TopOn/AnyThink's ATInterstitialAutoAd: keeps an interstitial loaded for each
// placement given to init (the stand-in loads from nothing) and loads the next once one is shown.
package com.anythink.interstitial.api;

import android.content.Context;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandInAds;

public final class ATInterstitialAutoAd {
  static final String FORMAT = "Interstitial";

  private ATInterstitialAutoAd() {}

  public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
    for (String id : placementIds) {
      StandInAds.markLoaded(id);
      if (listener != null) {
        StandInAds.post(() -> listener.onInterstitialAutoLoaded(id));
      }
    }
  }

  public static ATAdStatusInfo checkAdStatus(String placementId) {
    return StandInAds.status(placementId, FORMAT);
  }
}
