// Stand-in for TopOn/AnyThink's ATNativeNetworkListener: told when a native ad request loads or
// fails.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
  void onNativeAdLoaded();

  void onNativeAdLoadFail(AdError adError);
}
