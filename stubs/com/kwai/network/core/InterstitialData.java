// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the loaded interstitial: its request's track id and its ad.
package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;

public class InterstitialData {
    public final String trackId;
    public final KNAdInfo adInfo;

    public InterstitialData(String trackId, KNAdInfo adInfo) {
        this.trackId = trackId;
        this.adInfo = adInfo;
    }
}
