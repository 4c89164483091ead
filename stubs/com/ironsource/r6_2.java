// Stand-in for an ironSource mediation 7.x internal class (obfuscated name, not in the served 8.10.0 SDK):
// the demand-only interstitial callback manager; a(instanceId, message) logs the callback.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronLog;

public class r6_2 {
    public void a(String instanceId, String message) {
        IronLog.CALLBACK.info("instanceId = " + instanceId + " " + message);
    }
}
