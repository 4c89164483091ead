// Stand-in for an ironSource mediation 7.x internal class (obfuscated name, not in the served 8.10.0 SDK):
// the rewarded-video callback holder whose listener a hears availability and close.
package com.ironsource;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class w9_2 {
    public RewardedVideoListener a;
}
