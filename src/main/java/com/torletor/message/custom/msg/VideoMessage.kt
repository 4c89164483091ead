/*
 * Maps a video message to and from JSON with a top-level "media_url" and "is_blur". A nested
 * "secret_video" object carries the URL, unlock cost and self-destruct values that fill the
 * remaining fields; the type number is 5.
 */
package com.torletor.message.custom.msg

import org.json.JSONException
import org.json.JSONObject

import message.model.MessageBody

/**
 * {
"media_url": "",
//默认为true
"is_blur":true,
"secret_video":{
// 机密视频的地址
"video_url":"",
"video_unlock_cost":0,
// 自毁时长
"video_self_destruct":0
}
}
 */
class VideoMessage : MessageBody() {
    var videoUrl: String? = null
    var isBlur :Boolean = true
    var videoUnLockurl: String? = null
    var videoUnlockCost: Int? = null
    var videoSelfDestruct: Int? = null

    override fun parseJson(content: String?) {
        try {
            val json = JSONObject(content)
            videoUrl = json.optString("media_url", "")
            isBlur = json.optBoolean("is_blur", true)
            // getJSONObject throws when "secret_video" is missing. The catch then keeps the
            // videoUrl and isBlur already set, and the three secret fields keep their earlier
            // values.
            val secretVideo = json.getJSONObject("secret_video")
            videoUnLockurl = secretVideo.optString("video_url")
            // optInt turns a missing or non-numeric cost or duration into 0.
            videoUnlockCost = secretVideo.optInt("video_unlock_cost")
            videoSelfDestruct = secretVideo.optInt("video_self_destruct")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun toJson(): JSONObject {
        val send = JSONObject()
        send.put("media_url", videoUrl)
        send.put("is_blur", isBlur)
        val res = JSONObject().apply {
            put("video_url",videoUnLockurl)
            put("video_unlock_cost",videoUnlockCost)
            // A null value removes its key, so a message that was never parsed writes an empty
            // "secret_video" object.
            put("video_self_destruct",videoSelfDestruct)
        }
        send.put("secret_video", res)
        return send
    }

    override fun identity() = 5

    override fun identityString() = "Video"

    override fun shortContent() = "[ Video ]"
    override fun intoDb(): Boolean = true

}
