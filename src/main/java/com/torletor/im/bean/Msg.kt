/*
 * Holds one stored chat message and serialises it, merged with its optional body, into a JSON
 * string.
 */
package com.torletor.im.bean

import org.json.JSONObject

import message.model.MessageBody

data class Msg(
    var id: Long? = null,
    var messageId: String,
    var channel: String,
    var auto: Boolean = false,
    var timeStamp: Long = 0,
    var messageType: Int,
    var messageContent: String? = null,
    var sendId: String,
    var receiveId: String,
    var extraId: String? = null,
    var strategyData: String? = null,
    var scene: String? = null,
    var strategyType: String? = null,
    var status: MessageStatus = MessageStatus.SUCCESS
) {

    /**
     * This is declared in the body, so data-class equals, copy and toString ignore it, as they do
     * role and isFreeCall.
     */
    var message:MessageBody? =null

    var role:String? = null

    var isFreeCall = false


    fun toJson(): String {
        return try {
            // Starts from the body's JSON and then overwrites the envelope keys; a null body JSON
            // makes the !! throw, and toJson returns "".
            val json = if (message != null) message!!.toJson()!! else JSONObject()
            json.put("message_id", messageId)
            json.put("channel_id", channel)
            json.put("auto", auto)
            json.put("sender_id", sendId)
            json.put("receiver_id", receiveId)
            json.put("message_type", messageType)
            json.put("time_stamp", timeStamp)
            // In org.json, putting null removes the key, so absent optional fields are omitted
            // rather than written.
            json.put("extra_id", extraId)
            json.put("scene", scene)
            json.put("strategy_type", strategyType)
            json.put("strategy_data", strategyData)
            json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
