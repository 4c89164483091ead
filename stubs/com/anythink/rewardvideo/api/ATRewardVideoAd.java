// Stand-in for TopOn/AnyThink's ATRewardVideoAd: plays the placement's loaded rewarded video over
// the activity. The listener hears play start; when the user closes the video after watching it,
// play end, the reward, then closed.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAds;

public class ATRewardVideoAd {
  private final String placementId;
  private ATRewardVideoListener listener;

  public ATRewardVideoAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  /** Marks the scene in which the app is about to show an ad (reporting only). */
  public static void entryAdScenario(String placementId, String scenarioId) {}

  public void setAdListener(ATRewardVideoListener listener) {
    this.listener = listener;
  }

  public void load() {
    StandInAds.markLoaded(placementId);
    if (listener != null) {
      StandInAds.post(listener::onRewardedVideoAdLoaded);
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
    ATAdInfo info = new ATAdInfo(placementId, ATRewardVideoAutoAd.FORMAT);
    ATRewardVideoListener l = listener;
    StandInAds.showFullScreen(activity, "Rewarded video " + placementId,
        () -> { if (l != null) l.onRewardedVideoAdPlayClicked(info); },
        () -> {
          if (l != null) {
            l.onRewardedVideoAdPlayEnd(info);
            l.onReward(info);
            l.onRewardedVideoAdClosed(info);
          }
          StandInAds.markLoaded(placementId);
        });
    if (l != null) {
      l.onRewardedVideoAdPlayStart(info);
    }
  }
}
