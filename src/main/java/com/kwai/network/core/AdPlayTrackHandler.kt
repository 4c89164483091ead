/*
 * Turns ad playback action events into tracking requests. For an action it reads the action type
 * from the action's params, builds a parameter map holding the current play time, and sends every
 * non-empty URL of the first track entry whose type matches. When nothing is sent, a failure
 * record with the track id, creative id and action type goes to the play logger. Every other
 * listener callback is passed to AdEventDispatcher with this handler as the first argument.
 */
package com.kwai.network.core

import android.text.TextUtils
import com.kwai.network.framework.adCommon.model.KNAdInfo
import org.json.JSONObject
import app.ads4.AdListener as Marker

/**
 * 广告播放事件的处理；动作事件触发时上报对应的监测链接，
 * 没有可上报的链接时记录失败日志。
 *
 * [trackId] 广告的追踪 id
 */
class AdPlayTrackHandler(
    val adInfo: KNAdInfo?,
    val trackId: String?,
    val marker: Marker?,
    val playTimeInvoke: () -> Any?
) : AdEventListener {

    override fun onStage(event: Int) {
        AdEventDispatcher.onStage(this, event)
    }

    override fun onStatus(event: Int) {
        AdEventDispatcher.onStatus(this, event)
    }

    override fun onProgress(event: PlayProgress) {
        AdEventDispatcher.onProgress(this, event)
    }

    override fun onError(event: PlayError) {
        AdEventDispatcher.onError(this, event)
    }

    override fun onEnd(event: PlayEnd) {
        AdEventDispatcher.onEnd(this, event)
    }

    override fun onClick(event: ClickEvent) {
        AdEventDispatcher.onClick(this, event)
    }

    override fun onTag(tag: String, metadata: JSONObject) {
        AdEventDispatcher.onTag(this, tag, metadata)
    }

    override fun onAction(action: ActionEvent) {
        val params = action.params
        val actionType = SdkUtils.parseIntOrZero(params?.get("ACTION_TYPE"))
        val paramsMap = mutableMapOf<String, String>().apply {
            // PLAY_TIME is put before the action params are copied in, so a PLAY_TIME key in the
            // params overwrites it; playTimeInvoke must return a Number or the cast throws.
            put("PLAY_TIME", (playTimeInvoke.invoke() as Number).toLong().toString())
            params?.let { putAll(it) }
        }
        if (actionType == 23) marker?.onAdPlayComplete()
        val creativeId = adInfo?.creativeId
        var reported = false
        // Only the first entry with a matching type is used; later entries with the same type are
        // ignored.
        adInfo?.adTrackInfo?.firstOrNull { it.actionType == actionType }?.adTrackUrl?.forEach {
            if (!TextUtils.isEmpty(it.url)) {
                SdkContextHolder.send(TrackRequest(it.url), paramsMap)
                reported = true
            }
        }
        // Reached when adInfo or its track list is null, no entry matches, or every URL of the
        // match is empty.
        if (!reported) {
            val jsonObject = JSONObject()
            jsonObject.put("track_id", trackId)
            jsonObject.put("creative_id", creativeId)
            jsonObject.put("msg", actionType.toString())
            (AllianceLog.playLogger as AllianceLogger).log("alliance_ad_log_failed", jsonObject)
        }
    }
}
