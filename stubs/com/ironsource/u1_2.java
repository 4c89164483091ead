// Stand-in for an ironSource mediation 7.x internal class (obfuscated name, not in the served 8.10.0 SDK):
// the interstitial auction controller that AuctionTimerTask and InterstitialShowTask call back into.
package com.ironsource;

public class u1_2 {
    /** The auction timer ran out for this controller. */
    public static void S(u1_2 controller) {
    }

    /** Shows the loaded interstitial. */
    public void R() {
    }
}
