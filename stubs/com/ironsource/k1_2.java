// Stand-in for an ironSource mediation 7.x internal class (obfuscated name, not in the served 8.10.0 SDK):
// the banner listener holder: the legacy listener b, the LevelPlay listener c and the last AdInfo a.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class k1_2 {
    public AdInfo a;
    public BannerListener b;
    public LevelPlayBannerListener c;
}
