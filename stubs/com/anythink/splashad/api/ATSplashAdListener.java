// Stand-in for TopOn/AnyThink's ATSplashAdListener: what a splash ad tells its owner.
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
  void onAdLoaded(boolean isTimeout);

  void onAdLoadTimeout();

  void onNoAdError(AdError adError);

  void onAdShow(ATAdInfo atAdInfo);

  void onAdClick(ATAdInfo atAdInfo);

  void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo extraInfo);
}
