/*
 * Uses the same blurred-video layout as BlurVideoMessage, with a video section plus an encoded
 * click code and coin price, but reports type 23. Its identityString and shortContent match type
 * 22, so only identity() tells the two apart.
 */
package com.torletor.message.custom.msg

import org.json.JSONException
import org.json.JSONObject
import message.model.MessageBody

class BlurVipVideoMessage : MessageBody() {
    var content: String = ""
    var code: String? = null
    var coinPrice: Int = 0
    var cardNum: Int? = 0
    var icon: Int? = 0
    var videoId: Int? = 0
    var isBlur: Boolean = false

    override fun parseJson(jsonString: String?) {
        // Null or empty input keeps all defaults, including isBlur as false.
        if (jsonString.isNullOrEmpty()) return
        try {
            JSONObject(jsonString).let { jsonObject ->
                jsonObject.optJSONObject("idle_message_user_video")?.let { contentJson ->
                    content = contentJson.optString("content")
                    videoId = contentJson.optInt("video_id", 0)
                    icon = contentJson.optInt("icon", 0)
                    cardNum = contentJson.optInt("card_num", 0)
                    // A missing is_blur reads as true only inside a present video object; without
                    // that object the field keeps its false default.
                    isBlur = contentJson.optBoolean("is_blur", true)
                }
                // optString turns an object into its text and a missing key into ""; the latter
                // fails to parse and is caught, which skips code and coinPrice.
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
        return 23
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
