// Stand-in for an ironSource mediation 7.x internal class (obfuscated name, not in the served 8.10.0 SDK):
// the interstitial listener holder: the legacy listener b, the LevelPlay listener c and the last AdInfo a.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class v6_2 {
    public AdInfo a;
    public InterstitialListener b;
    public LevelPlayInterstitialListener c;

    /** Logs a callback that was delivered to the listener. */
    public static void b(v6_2 handler, String message) {
        IronLog.CALLBACK.info(message);
    }
}
