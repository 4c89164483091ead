package com.torletor.message.custom.msg

import message.model.MessageBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Text message; also the type of a payload without message_type (MessageParser reads it as 1).
 */
class TextMessage : MessageBody() {
    var messageContent: String? = null

    /** The translation shown under a received text, kept with the stored message once asked for. */
    var messageTranslate: String? = null

    override fun parseJson(content: String?) {
        try {
            val jsonObject = JSONObject(content)
            messageContent = jsonObject.optString("message_content", "")
            messageTranslate = if (jsonObject.has("message_translate")) jsonObject.optString("message_translate") else null
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun identity(): Int = 1

    override fun identityString(): String = "Text"

    override fun shortContent(): String = messageContent ?: ""

    override fun intoDb(): Boolean = true

    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("message_content", messageContent)
        jsonObject.put("message_translate", messageTranslate)
        return jsonObject
    }
}
