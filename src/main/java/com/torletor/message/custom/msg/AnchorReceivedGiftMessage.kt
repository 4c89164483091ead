/*
 * Models a gift-received message: parseJson reads a sender name and a nested gift_content object
 * into the mutable fields, and toJson writes them back in that same shape.
 */
package com.torletor.message.custom.msg

import org.json.JSONException
import org.json.JSONObject
import message.model.MessageBody

class AnchorReceivedGiftMessage: MessageBody() {
    var id: Long? = 0L
    var name: String? = null
    var mid_pic: String? = null
    var sender_name: String? = null

    override fun parseJson(content: String?) {
        try {
            val jsonObject = JSONObject(content)
            // Assigned before gift_content is parsed, so a missing or malformed gift_content,
            // which throws below and is caught, still leaves the sender name set.
            sender_name = jsonObject.optString("sender_name")

            // optString turns a nested object into its JSON text, so both an object and an encoded
            // string are accepted; a missing key gives "", which fails to parse.
            val giftContentObject = JSONObject(jsonObject.optString("gift_content", ""))
            id = giftContentObject.optLong("id")
            name = giftContentObject.optString("name", "")
            mid_pic = giftContentObject.optString("mid_pic", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun identity(): Int {
        return 17
    }

    override fun identityString(): String {
        return "Anchor Received Gift"
    }

    override fun shortContent(): String {
        return "[ Gift Received ]"
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun toJson(): JSONObject {
        val giftContentObject = JSONObject()
        giftContentObject.put("id", id)
        giftContentObject.put("name", name)
        giftContentObject.put("mid_pic", mid_pic)

        val fullObject = JSONObject().apply {
            put("gift_content", giftContentObject)
            put("sender_name", sender_name)
        }

        return fullObject
    }
}
