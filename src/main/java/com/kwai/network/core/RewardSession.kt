/*
 * Holds one reward ad's response, config and request, together with a rewarded flag that starts
 * false.
 */
package com.kwai.network.core

import com.kwai.network.framework.adCommon.model.KNAdInfo
import app.call.util.LazyUtils
import sd.RewardConfig
import sd.RewardRequest

class RewardSession(
    val rewardResponse: KNAdInfo,
    var rewardConfig: RewardConfig,
    var rewardRequest: RewardRequest,
) {
    /**
     * The riaid payload is decoded from its base64 string inside LazyUtils.lazyValue rather than
     * here.
     */
    val decodedRiaid = LazyUtils.lazyValue {
        SdkUtils.decodeBase64Message(rewardResponse.knPackInfo?.riaidBase64Str)
    }

    /**
     * Computed once at construction, keyed by the request's own hash code; it is empty when absent
     * and does not change if rewardRequest is reassigned later.
     */
    val requestKey: String = rewardRequest.extras[rewardRequest.hashCode().toString()] ?: ""

    var rewarded = false
}
