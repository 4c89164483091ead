/*
 * Reads and writes a gift message whose fields sit one level down under "gift_content". parseJson
 * fills the public fields from that nested object, and toJson wraps them back the same way. The
 * fixed overrides supply the type number 14, the label and the preview text.
 */
package com.torletor.message.custom.msg

import org.json.JSONException
import org.json.JSONObject

import message.model.MessageBody

class GiftMessage : MessageBody() {
    var id: Long? = 0
    var name: String? = null
    var mid_pic: String? = null
    var price = 0
    var count = 1
    var labels: String? = null
    var type = 0
    var is_receive_gift = false

    override fun parseJson(content: String?) {
        try {
            val root = JSONObject(content)
            // The gift fields are nested as a JSON string under "gift_content"
            val gift_obj = JSONObject(root.optString("gift_content", ""))
            this.id = gift_obj.optLong("id")
            this.name = gift_obj.optString("name", "")
            this.type = gift_obj.optInt("type", 0)
            this.mid_pic = gift_obj.optString("mid_pic", "")
            this.price = gift_obj.optInt("price", 0)
            this.labels = gift_obj.optString("labels", "")
            // count falls back to 1, not 0, when the key is absent.
            this.count = gift_obj.optInt("count", 1)
            this.is_receive_gift = gift_obj.optBoolean("is_receive_gift", false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun toJson(): JSONObject {
        val send = JSONObject()
        send.apply {
            put("id", id)
            put("name", name)
            put("mid_pic", mid_pic)
            put("price", price)
            put("count", count)
            put("labels", labels)
            put("type", type)
            put("is_receive_gift", is_receive_gift)
        }
        return JSONObject().apply {
            put("gift_content", send)
        }
    }

    override fun identity(): Int = 14

    override fun identityString(): String = "Gift"

    override fun shortContent(): String = "[ Gift ]"

    override fun intoDb(): Boolean = true


}
