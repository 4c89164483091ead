// Stand-in for ironSource mediation 7.x's LevelPlayNativeAd (the served 8.10.0 keeps these fields
// private): placement name a, placement b, listener c, manager d, and g, set once the ad is
// registered with its manager. app.tasks.SwitchTask (kind 5) is its load.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.p_2;
import java.util.concurrent.atomic.AtomicBoolean;

public class LevelPlayNativeAd_2 {

    /** The 7.x listener of a native ad's load. */
    public interface Listener {
        void onAdLoadFailed(LevelPlayNativeAd_2 ad, IronSourceError error);
    }

    public String a;
    public Placement b;
    public Listener c;
    public p_2.NativeAdManager d;
    public final AtomicBoolean g = new AtomicBoolean(false);

    public LevelPlayNativeAd_2(String placementName, Listener listener) {
        this.a = placementName;
        this.c = listener;
    }
}
