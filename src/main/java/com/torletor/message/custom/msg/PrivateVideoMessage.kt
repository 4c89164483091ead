/*
 * Reads and writes a private video message as an object under "private_video" that holds a video
 * id and a URL, with type number 5005.
 */
package com.torletor.message.custom.msg

import org.json.JSONObject

import message.model.MessageBody

/**
 * {
          "private_video": {
            "video_id":"",
            "video_url": ""
        }
}
 */
class PrivateVideoMessage : MessageBody() {
    var videoUrl: String? = null
    var videoId:String? = null
    override fun parseJson(content: String?) {
        try {
            val json = JSONObject(content)
           val videoObj = json.optJSONObject("private_video")
            // If "private_video" is absent, videoObj is null and both fields are set to null. If
            // the object is present but lacks a key, that field becomes an empty string.
            videoId = videoObj?.optString("video_id")
            videoUrl = videoObj?.optString("video_url")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun toJson(): JSONObject {
        val obj = JSONObject()
        val json = JSONObject().apply {
            put("video_id", videoId)
            put("video_url", videoUrl)
        }
        obj.put("private_video", json)
        return obj
    }

    override fun identity() = 5005
    override fun identityString() = "私密视频"
    override fun intoDb(): Boolean = true

    override fun shortContent() = "[ Private Video]"
}
