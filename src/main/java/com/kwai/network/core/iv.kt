package com.kwai.network.core

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import tracking.AnalyticsTracker

/**
 * Adjust's attribution callback (R8 put it in this package). Kind 6 is the app's (SocialApp): the
 * new attribution's network and campaign go to the analytics as "adjust_attribution".
 */
class iv(private val target: Any, private val kind: Int) : OnAttributionChangedListener {
    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        if (attribution == null) {
            return
        }
        AnalyticsTracker.trackWithMap(
            "adjust_attribution",
            hashMapOf("network" to (attribution.network ?: ""), "campaign" to (attribution.campaign ?: ""))
        )
    }
}
