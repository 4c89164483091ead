/*
 * Sends every non-empty URL of the first AdTrackInfo whose actionType matches, each with the same
 * paramsMap. When none was sent, it writes a message to RewardLogger and a failure record to the
 * track logger.
 */
package com.kwai.network.core

import android.text.TextUtils
import com.kwai.network.framework.adCommon.model.AdTrackInfo
import org.json.JSONObject

object AdTrackReporter {

    fun report(
        trackId: String?,
        creativeId: Long?,
        actionType: Int,
        adTrackInfo: List<AdTrackInfo>?,
        paramsMap: Map<String, String>,
    ) {
        var hasTracker = false
        adTrackInfo?.firstOrNull { it.actionType == actionType }?.adTrackUrl?.forEach {
            if (!TextUtils.isEmpty(it.url)) {
                hasTracker = true
                SdkContextHolder.send(TrackRequest(it.url), paramsMap)
            }
        }
        if (!hasTracker) {
            RewardLogger.INSTANCE.log(trackId, "reportEvent working failed actionType = $actionType")
            val jsonObject = JSONObject().apply {
                put("msg", "$actionType")
                // Null track and creative ids are skipped, so the record then holds only msg and
                // the ids that are known.
                trackId?.let { put("track_id", it) }
                creativeId?.let { put("creative_id", it) }
            }
            (AllianceLog.trackLogger as AllianceLogger).log("alliance_ad_log_failed", jsonObject)
        }
    }
}
