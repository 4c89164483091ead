/*
 * Represents a blurred video message: a video section with text, video id, icon, card count and
 * blur flag, plus a click code and coin price carried as encoded JSON text. parseJson and toJson
 * use the same layout.
 */
package com.torletor.message.custom.msg

import org.json.JSONException
import org.json.JSONObject
import message.model.MessageBody

class BlurVideoMessage : MessageBody() {
    var content: String = ""
    var code: String? = null
    var coinPrice: Int = 0
    var cardNum: Int? = 0
    var icon: Int? = 0
    var videoId: Int? = 0
    var isBlur: Boolean = false

    override fun parseJson(jsonString: String?) {
        // Null or empty input returns at once, so isBlur stays false.
        if (jsonString.isNullOrEmpty()) return
        try {
            JSONObject(jsonString).let { jsonObject ->
                jsonObject.optJSONObject("idle_message_user_video")?.let { contentJson ->
                    content = contentJson.optString("content")
                    videoId = contentJson.optInt("video_id", 0)
                    icon = contentJson.optInt("icon", 0)
                    cardNum = contentJson.optInt("card_num", 0)
                    // Defaults to true only when the video object exists:
                    // {"idle_message_user_video":{}} gives true, while input without that object
                    // leaves the field false.
                    isBlur = contentJson.optBoolean("is_blur", true)
                }
                // A missing click_code yields "", which throws; the catch leaves code and
                // coinPrice unset while the video fields stay assigned.
                JSONObject(jsonObject.optString("click_code")).apply {
                    code = optString("code")
                    coinPrice = optInt("coin_price")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun identity(): Int {
        return 22
    }

    override fun identityString(): String {
        return "Blur Video"
    }

    override fun shortContent(): String {
        return "[ Video ]"
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            try {
                put("idle_message_user_video", JSONObject().apply {
                    put("content", content)
                    put("card_num", cardNum)
                    put("icon", icon)
                    put("video_id", videoId)
                    put("is_blur", isBlur)
                })
                put("click_code", JSONObject().apply {
                    put("code", code)
                    put("coin_price", coinPrice)
                }.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
