/*
 * Maps an image message to and from a flat JSON object holding "media_url" and "is_blur", with
 * type number 2.
 */
package com.torletor.message.custom.msg

import org.json.JSONException
import org.json.JSONObject

import message.model.MessageBody

class ImageMessage : MessageBody() {
    var imageUrl: String? = null
    var isBlur: Boolean = true

    override fun parseJson(content: String?) {
        try {
            val jsonObj = JSONObject(content)
            imageUrl = jsonObj.optString("media_url", "")
            // A missing "is_blur" leaves the image blurred, matching the field's default of true,
            // and a missing "media_url" gives an empty string.
            isBlur = jsonObj.optBoolean("is_blur", true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("media_url", imageUrl)
            put("is_blur", isBlur)
        }
    }


    override fun identity() = 2

    override fun identityString() = "Image"

    override fun shortContent() = "[ Image ]"
    override fun intoDb(): Boolean = true

}
