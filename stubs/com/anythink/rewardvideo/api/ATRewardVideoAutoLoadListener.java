// Stand-in for TopOn/AnyThink's ATRewardVideoAutoLoadListener: told when an auto-loaded rewarded
// placement has an ad, or failed to get one.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
  void onRewardVideoAutoLoaded(String placementId);

  void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
