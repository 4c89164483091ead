/*
 * Holds a voice message's media URL, local file path and duration, which parseJson reads from a
 * flat JSON object and toJson writes back under the same keys.
 */
package com.torletor.message.custom.msg

import org.json.JSONException
import org.json.JSONObject
import message.model.MessageBody

/**
 *@description: 语音消息
 */
class AudioMessage : MessageBody() {
    var media_url: String? = null
    var file_path: String? = null
    var audio_duration: Long? = null

    override fun parseJson(content: String?) {
        try {
            val jsonObject = JSONObject(content)
            media_url = jsonObject.optString("media_url", "")
            file_path = jsonObject.optString("file_path", "")
            // Absent keys fall back to "" and 0, so a successful parse never leaves these null;
            // content that fails to parse leaves every field at its previous value.
            audio_duration = jsonObject.optLong("audio_duration", 0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun identity(): Int {
        return 3
    }

    override fun identityString(): String {
        return "Audio"
    }

    override fun shortContent(): String {
        return "[ Voice ]"
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("media_url", media_url)
        jsonObject.put("file_path", file_path)
        jsonObject.put("audio_duration", audio_duration)
        return jsonObject
    }
}
