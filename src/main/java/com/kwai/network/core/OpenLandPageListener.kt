/*
 * Handles a conversion action on an ad by notifying the click listener first and then opening the
 * landing page from the action's URL or deeplink. If opening fails, a failure event goes to the
 * fast logger with whichever of track id, creative id, URL and deeplink are non-null.
 */
package com.kwai.network.core

import android.content.Context
import org.json.JSONObject

class OpenLandPageListener(
    val context: Context?,
    val trackId: String?,
    val creativeId: Long?,
    val adInfo: FullScreenAd.AdListener?
) : AdActionHandler {
    override fun onConversionEvent(action: ConversionEvent) {
        AdTraceLogger.log(trackId, "onConversionEvent ${action.url} ${action.deeplink}")
        // The click is reported even when opening fails.
        adInfo?.onAdClick()
        val success = SdkUtils.openLandPage(
            context, action.url, action.deeplink
        )
        // A non-null result means the landing page could not be opened.
        success?.run {
            val data = JSONObject()
            if (trackId != null) {
                data.put("track_id", trackId)
            }
            if (creativeId != null) {
                data.put("creative_id", creativeId)
            }
            data.put("msg", trackId)
            if (action.url != null) {
                data.put("url", action.url)
            }
            if (action.deeplink != null) {
                data.put("deeplink", action.deeplink)
            }
            (CustomLoggerInitializer.fastStrategy as EventLogger)
                .logEvent("alliance_open_land_page_failed", data)
        }
    }
}
