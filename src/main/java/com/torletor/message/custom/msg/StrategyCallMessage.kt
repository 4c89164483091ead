/*
 * Reads a single "is_free_call" flag from incoming JSON. toJson returns null and intoDb returns
 * false, so this type produces no JSON of its own.
 */
package com.torletor.message.custom.msg

import org.json.JSONException
import org.json.JSONObject

import message.model.MessageBody

class StrategyCallMessage : MessageBody() {
    var isFreeCall = false
    override fun parseJson(content: String?) {
       // Null or empty input returns before parsing and keeps the current flag.
       if (content.isNullOrEmpty()) return
        try {
            // A missing flag reads as false.
            isFreeCall = JSONObject(content).optBoolean("is_free_call")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    override fun toJson(): JSONObject? {
        return null
    }

    override fun identity(): Int = 6

    override fun identityString() = "Strategy Call"
    override fun shortContent(): String = "Strategy Call"
    override fun intoDb(): Boolean = false
}
