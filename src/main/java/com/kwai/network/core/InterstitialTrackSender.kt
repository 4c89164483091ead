/*
 * Reports bid outcomes for an interstitial ad by firing the tracking URLs whose action type
 * matches an event code: 1301 for a win and 1302 for a loss. When no non-empty URL is sent, a
 * failure event with the track id, creative id and code goes to the slow logger instead.
 */
package com.kwai.network.core

import android.text.TextUtils
import org.json.JSONObject

class InterstitialTrackSender(interstitialData: InterstitialData) : InterstitialAd.BidReporter {

    val interstitialData: InterstitialData = interstitialData

    fun sendAdTrack(msgCode: Int) {
        val trackId = interstitialData.trackId
        val creativeId = interstitialData.adInfo.creativeId
        val adTrackInfo = interstitialData.adInfo.adTrackInfo
        val params = HashMap<String, String>()
        var success = false
        // Only the first track info with the matching action type is reported.
        adTrackInfo?.firstOrNull { msgCode == it.actionType }?.let {
            it.adTrackUrl?.forEach { trackUrl ->
                if (!TextUtils.isEmpty(trackUrl.url)) {
                    // Every URL is reported with the same empty params map.
                    SdkContextHolder.report(TrackRequest(trackUrl.url), params)
                    success = true
                }
            }
        }
        // This also covers a null track list, no matching action type, and a match whose URLs are
        // all empty.
        if (!success) {
            val data = JSONObject()
            data.put("track_id", trackId)
            data.put("creative_id", creativeId)
            data.put("msg", msgCode.toString())
            (CustomLoggerInitializer.slowStrategy as EventLogger).logEvent(
                "alliance_ad_log_failed", data
            )
        }
    }

    override fun sendBidLose() {
        InterstitialLogger.log(interstitialData.trackId, "sendBidLose")
        sendAdTrack(1302)
    }

    override fun sendBidWin() {
        InterstitialLogger.log(interstitialData.trackId, "sendBidWin")
        sendAdTrack(1301)
    }
}
