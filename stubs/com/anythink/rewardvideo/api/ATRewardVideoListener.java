// Stand-in for TopOn/AnyThink's ATRewardVideoListener: what a rewarded video tells its owner.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
  void onRewardedVideoAdLoaded();

  void onRewardedVideoAdFailed(AdError adError);

  void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo);

  void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo);

  void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo);

  void onRewardedVideoAdClosed(ATAdInfo atAdInfo);

  void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo);

  void onReward(ATAdInfo atAdInfo);
}
