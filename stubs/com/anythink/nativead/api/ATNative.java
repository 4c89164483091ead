// Stand-in for TopOn/AnyThink's ATNative: a native placement; makeAdRequest loads an ad from
// nothing, which getNativeAd then hands out once.
package com.anythink.nativead.api;

import android.content.Context;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandInAds;
import java.util.Map;

public class ATNative {
  static final String FORMAT = "Native";
  private final Context context;
  private final String placementId;
  private final ATNativeNetworkListener listener;
  private Map<String, Object> localExtra;

  public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
    this.context = context;
    this.placementId = placementId;
    this.listener = listener;
  }

  /** Marks the scene in which the app is about to show an ad (reporting only). */
  public static void entryAdScenario(String placementId, String scenarioId) {}

  public void setLocalExtra(Map<String, Object> extra) {
    localExtra = extra;
  }

  public void makeAdRequest() {
    StandInAds.markLoaded(placementId);
    if (listener != null) {
      StandInAds.post(listener::onNativeAdLoaded);
    }
  }

  public ATAdStatusInfo checkAdStatus() {
    return StandInAds.status(placementId, FORMAT);
  }

  /** The loaded ad, or null when none is loaded; each loaded ad is handed out once. */
  public NativeAd getNativeAd() {
    if (!StandInAds.isLoaded(placementId)) {
      return null;
    }
    StandInAds.markUsed(placementId);
    return new NativeAd(context, placementId);
  }
}
