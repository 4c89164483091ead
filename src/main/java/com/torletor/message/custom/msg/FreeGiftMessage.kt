/*
 * Models a free-gift message whose whole payload sits under gift_content: gift fields such as id,
 * name, price, state, count and labels, a nested dynamic object with display time and effect
 * image, and a received flag. parseJson unwraps gift_content, accepting either a nested object or
 * its JSON text, and toJson rebuilds that nesting so parseJson can read it again. The other
 * overrides return fixed identity and preview values.
 */
package com.torletor.message.custom.msg

import org.json.JSONException
import org.json.JSONObject
import message.model.MessageBody

class FreeGiftMessage : MessageBody() {
    var id: Long? = 0L
    var name: String? = null
    var mid_pic: String? = null
    var state: Int? = 0
    var sortv: Int = 0
    var price: Int = 0
    var pallocate: Double = 0.0
    var app_id: Int = 0
    var created_at: String? = null
    var updated_at: String? = null
    var count: Int = 1
    var labels: String? = null
    var labels_desc: String? = null
    /**
     * Starts at 3, but parseJson overwrites it with 0 when dynamic or its stay_time is absent.
     */
    var stay_time: Int = 3
    var effect_img: String? = null
    var is_receive_gift = false

    override fun parseJson(content: String?) {
        try {
            val jsonObject = JSONObject(content)
            val giftContent = jsonObject.optString("gift_content", "")

            // 解析 gift_content 字段中的 JSON 对象
            val giftContentObject = JSONObject(giftContent)
            id = giftContentObject.optLong("id")
            name = giftContentObject.optString("name", "")
            mid_pic = giftContentObject.optString("mid_pic", "")
            state = giftContentObject.optInt("state", 0)
            sortv = giftContentObject.optInt("sortv", 0)
            price = giftContentObject.optInt("price", 0)
            pallocate = giftContentObject.optDouble("pallocate", 0.0)
            // A missing app_id falls back to this class's identity(), 5008, rather than 0.
            app_id = giftContentObject.optInt("app_id", identity())
            created_at = giftContentObject.optString("created_at", "")
            updated_at = giftContentObject.optString("updated_at", "")
            count = giftContentObject.optInt("count", 1)
            labels = giftContentObject.optString("labels", "")
            labels_desc = giftContentObject.optString("labels_desc", "")

            val dynamicObject = giftContentObject.optJSONObject("dynamic")
            // The ?. calls cover a missing dynamic object, in which case stay_time becomes 0 and
            // effect_img becomes "".
            stay_time = dynamicObject?.optInt("stay_time", 0) ?: 0
            effect_img = dynamicObject?.optString("effect_img", "") ?: ""
            // Read from gift_content, not from the outer object.
            is_receive_gift = giftContentObject.optBoolean("is_receive_gift", false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun identity(): Int {
        return 5008
    }

    override fun identityString(): String {
        return "Free gift"
    }

    override fun shortContent(): String {
        return "[ Gift \uD83C\uDF81 ]"
    }

    override fun intoDb(): Boolean {
        return true
    }

    override fun toJson(): JSONObject {
        val giftContentObject = JSONObject().apply {
            put("id", id)
            put("name", name)
            put("mid_pic", mid_pic)
            put("state", state)
            put("sortv", sortv)
            put("price", price)
            put("pallocate", pallocate)
            put("app_id", app_id)
            put("created_at", created_at)
            put("updated_at", updated_at)
            put("count", count)
            put("labels", labels)
            put("labels_desc", labels_desc)

            val dynamicObject = JSONObject().apply {
                put("stay_time", stay_time)
                put("effect_img", effect_img)
            }
            put("dynamic", dynamicObject)
            put("is_receive_gift", is_receive_gift)
        }

        val fullObject = JSONObject().apply {
            put("gift_content", giftContentObject)
        }

        return fullObject
    }
}
