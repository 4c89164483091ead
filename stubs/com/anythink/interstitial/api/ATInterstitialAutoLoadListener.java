// Stand-in for TopOn/AnyThink's ATInterstitialAutoLoadListener: told when an auto-loaded
// interstitial placement has an ad, or failed to get one.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
  void onInterstitialAutoLoaded(String placementId);

  void onInterstitialAutoLoadFail(String placementId, AdError adError);
}
