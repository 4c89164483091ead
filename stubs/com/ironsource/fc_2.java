// Stand-in for an ironSource mediation 7.x internal class (obfuscated name, not in the served 8.10.0 SDK):
// a timer holder whose task b the banner and interstitial TimerTasks run.
package com.ironsource;

public class fc_2 {
    public final kc_2 b;

    public fc_2(kc_2 b) {
        this.b = b;
    }
}
