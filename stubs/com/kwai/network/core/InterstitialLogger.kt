// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the named logger of the interstitial ads (as RewardLogger is of the rewarded ones).
package com.kwai.network.core

object InterstitialLogger : BaseLogger() {
    override fun getTag(): String = "InterstitialLogger"
}
