// Stand-in for the ironSource mediation 7.x listener interface of this name (dropped from the served 8.10.0 SDK);
// only the callbacks the tree calls.
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoManualListener extends RewardedVideoListener {
    void onRewardedVideoAdReady();
}
