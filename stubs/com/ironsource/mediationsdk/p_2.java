// Stand-in for ironSource mediation 7.x's SDK object (obfuscated name, not in the served 8.10.0 SDK):
// p() is the process's instance; i() its native ad manager (none here: the 7.x SDK is not
// initialised in this build, so native ads fail with "init() has failed"); q(name) the placement
// of that name.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd_2;
import com.ironsource.mediationsdk.model.Placement;

public class p_2 {
    private static final p_2 INSTANCE = new p_2();

    /** A native ad manager: registers an ad, then loads it for a placement. */
    public interface NativeAdManager {
        void a(LevelPlayNativeAd_2 ad);

        void a(Placement placement);
    }

    public static p_2 p() {
        return INSTANCE;
    }

    public NativeAdManager i() {
        return null;
    }

    public Placement q(String placementName) {
        return null;
    }
}
