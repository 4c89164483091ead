// Stand-in for TopOn/AnyThink's ATRewardVideoAutoAd: keeps a rewarded video loaded for each
// placement given to init (the stand-in loads from nothing) and loads the next once one is shown.
package com.anythink.rewardvideo.api;

import android.content.Context;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandInAds;

public final class ATRewardVideoAutoAd {
  static final String FORMAT = "RewardedVideo";

  private ATRewardVideoAutoAd() {}

  public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
    for (String id : placementIds) {
      StandInAds.markLoaded(id);
      if (listener != null) {
        StandInAds.post(() -> listener.onRewardVideoAutoLoaded(id));
      }
    }
  }

  public static ATAdStatusInfo checkAdStatus(String placementId) {
    return StandInAds.status(placementId, FORMAT);
  }
}
