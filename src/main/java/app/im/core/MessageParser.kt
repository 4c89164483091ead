/*
 * Turns raw JSON message strings into Msg entities with a typed body. parseMsg reads the routing
 * and metadata fields with defaults and builds a Msg marked SUCCESS and stamped with the local
 * time. It then asks createMessage for a body that matches message_type. createMessage finds the
 * registered prototype whose identity() equals that type, creates a fresh object of the same class
 * and lets it parse the JSON. Malformed JSON yields null, and an unknown type yields a Msg whose
 * message is null.
 */
package app.im.core

import app.image.DefaultSuccessCallback
import com.torletor.im.bean.MessageStatus
import com.torletor.im.bean.Msg
import message.model.MessageBody
import org.json.JSONException
import org.json.JSONObject

object MessageParser {

    val messageTypesLazy by lazy(DefaultSuccessCallback.MESSAGE_TYPES)

    val statusLazy by lazy(DefaultSuccessCallback.STATUS)

    /** The registered notification types, matched by notifyType (RtmMessageHandler). */
    val notificationTypes = lazy(DefaultSuccessCallback.NOTIFY_TYPES)

    fun parse(jsonStr: String): Msg? = parseMsg(jsonStr)

    fun createMessage(msgType: Int, payload: String): MessageBody? {
        // Scans the registered types in order and takes the first with a matching identity, so
        // duplicate identities resolve to the earlier entry.
        val body =
            messageTypesLazy.firstOrNull { type ->
                if (type.identity() == msgType)
                    return@firstOrNull true
                return@firstOrNull false
            } ?: return null
        // A new object is built from the prototype's class through its no-arg constructor, so the
        // shared prototype is never filled. Exceptions from this reflective call are not
        // JSONException and are not caught by parseMsg.
        val msgBody: MessageBody= body.javaClass.newInstance()
        msgBody.parseJson(payload)
        return msgBody
    }

    fun parseMsg(jsonStr: String): Msg? {
        return try {
            // The JSONObject constructor throws JSONException for text that is not a JSON object,
            // which leads to the null return below.
            val jsonObj = JSONObject(jsonStr)
            // A missing or non-numeric message_type counts as 1.
            val msgType: Int = jsonObj.optInt("message_type", 1)
            val formId: String = jsonObj.optString("channel_id")
            val messageId: String = jsonObj.optString("message_id", "")
            // 类型 6 的消息固定视为 auto
            val father: Boolean =
                if (msgType == 6) true else jsonObj.optBoolean("auto", false)
            // The timestamp is the moment this parse runs, not a value read from the JSON.
            val messageTime: Long = System.currentTimeMillis()
            val sendId: String = jsonObj.optString("sender_id", "")
            val receivedId: String = jsonObj.optString("receiver_id", "")
            val extra: String = jsonObj.optString("extra_id", "")
            // optString without a fallback returns an empty string for a missing key, as
            // channel_id above also does, so strategyData is never null here.
            val strategyData: String? = jsonObj.optString("strategy_data")
            val scene: String = jsonObj.optString("scene", "")
            val strategyType: String = jsonObj.optString("strategy_type", "normal")
            val msg =
                Msg(
                    null,
                    messageId, // id
                    formId,
                    father,
                    messageTime,
                    msgType,
                    jsonStr, // payload
                    sendId,
                    receivedId,
                    extra,
                    strategyData,
                    scene,
                    strategyType,
                    MessageStatus.SUCCESS,
                )
            // 转换为消息实体类
            val mMessage: MessageBody? = createMessage(msgType, jsonStr)
            // The whole JSON string, not a nested field, is both stored as the payload and handed
            // to the body's parseJson.
            msg.message = mMessage
            // role defaults to "0" and is_free_call defaults to false when absent.
            msg.role = jsonObj.optString("role", "0")
            msg.isFreeCall = jsonObj.optBoolean("is_free_call", false)
            msg
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }
}
