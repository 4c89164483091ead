// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the named logger of an ad's actions (as RewardLogger is of the rewarded ads).
package com.kwai.network.core

object AdTraceLogger : BaseLogger() {
    override fun getTag(): String = "AdTraceLogger"
}
