// Stand-in for an ironSource mediation 7.x internal class (obfuscated name, not in the served 8.10.0 SDK):
// the rewarded-video listener holder: the legacy listener b, the LevelPlay listener c and the last AdInfo a.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class wb_2 {
    public AdInfo a;
    public RewardedVideoListener b;
    public LevelPlayRewardedVideoBaseListener c;

    /** Logs a callback that was delivered to the listener. */
    public static void b(wb_2 manager, String message) {
        IronLog.CALLBACK.info(message);
    }
}
