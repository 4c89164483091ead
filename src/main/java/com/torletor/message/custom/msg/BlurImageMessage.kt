/*
 * Represents a paid blurred-image message with two parts: an image section holding text, card
 * count, icon and a blur flag, and a click section holding a code and coin price. parseJson fills
 * the fields and toJson builds the same layout.
 */
package com.torletor.message.custom.msg

import org.json.JSONException
import org.json.JSONObject
import message.model.MessageBody

/**
 *@description: 模糊图片
 */
class BlurImageMessage : MessageBody() {
    var content: String = ""
    var code: String? = null
    var coinPrice: Int = 0
    var cardNum: Int? = 0
    var isBlur: Boolean = true
    var icon: Int? = 0


    override fun parseJson(jsonString: String?) {
        // Null or empty input returns at once and keeps every field at its default.
        if (jsonString == null || jsonString.isEmpty()) {
            return
        }
        try {
            val jsonObject = JSONObject(jsonString)
            // Must be a nested object: if it is missing or is a plain string, the image fields
            // keep their defaults, and a missing is_blur inside it reads as true.
            var contentJson = jsonObject.optJSONObject("idle_message_user_img")
            if (contentJson != null) {
                content = contentJson.optString("content")
                cardNum = contentJson.optInt("card_num", 0)
                icon = contentJson.optInt("icon", 0)
                isBlur = contentJson.optBoolean("is_blur", true)
            }
            val clickCodeStr = jsonObject.optString("click_code")
            // A missing click_code gives "", which throws here; code and coinPrice then stay
            // unset, while the image fields are already assigned.
            val clickJson = JSONObject(clickCodeStr)
            code = clickJson.optString("code")
            coinPrice = clickJson.optInt("coin_price")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    override fun identity(): Int {
        return 21
    }

    override fun identityString(): String {
        return "Blur Image"
    }

    override fun shortContent(): String {
        return "[ Image ]"
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        try {
            val contentJson = JSONObject().apply {
                put("content", content)
                put("card_num", cardNum)
                put("icon", icon)
                put("is_blur", isBlur)
            }
            jsonObject.put("idle_message_user_img", contentJson)
            val clickCodeJson = JSONObject().apply {
                put("code", code)
                put("coin_price", coinPrice)
            }
            // Stored as text, matching how parseJson re-parses click_code.
            jsonObject.put("click_code", clickCodeJson.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }
}
