package com.torletor.message.custom.msg

import message.model.MessageBody
import org.json.JSONException
import org.json.JSONObject

/**
 * A call's record in the chat (made on this device when a call ends): its text and its duration
 * in seconds, 0 for a call that did not connect.
 */
class CallRecordMessage : MessageBody() {
    var message_content: String? = null
    var duration: Long = 0

    override fun parseJson(content: String?) {
        try {
            val jsonObject = JSONObject(content)
            message_content = jsonObject.optString("message_content", "")
            duration = jsonObject.optLong("duration", 0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // No payload of the server carries this type here; 4 is the free number between audio (3)
    // and video (5).
    override fun identity(): Int = 4

    override fun identityString(): String = "Call Record"

    override fun shortContent(): String = "[ Call ]"

    override fun intoDb(): Boolean = true

    override fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("message_content", message_content)
        jsonObject.put("duration", duration)
        return jsonObject
    }
}
