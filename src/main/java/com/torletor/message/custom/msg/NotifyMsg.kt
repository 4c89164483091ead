/*
 * Parses and builds a notification whose text fields sit under "common_act_info". That object may
 * hold a "jump_config" with a URL, a pop code and an optional "native_content" page target.
 * parseJson turns these into NotifyConfig and NotifyNativeContent, and toJson writes them back in
 * the same shape.
 */
package com.torletor.message.custom.msg

import org.json.JSONException
import org.json.JSONObject

import message.model.MessageBody

class NotifyMsg : MessageBody() {
    var title: String? = null
    var content: String? = null
    var img: String? = null
    var type: String = ""
    var config: NotifyConfig? = null

    override fun parseJson(content: String?) {
        // Null or empty input leaves every field unchanged and never reaches the JSONObject
        // constructor.
        if (content.isNullOrEmpty()) return
        try {
            val json = JSONObject(content)
            // Without "common_act_info" the method returns early, so earlier values stay in place.
            val contentObj = json.optJSONObject("common_act_info") ?: return

            title = contentObj.optString("title")
            this.content = contentObj.optString("content")
            img = contentObj.optString("img")
            // optString without a fallback gives an empty string for a missing key, so these
            // fields become "" rather than null.
            type = contentObj.optString("type")

            val configObj = contentObj.optJSONObject("jump_config")
            if (configObj != null) {
                val nativeObj = configObj.optJSONObject("native_content")
                var nativeContent: NotifyNativeContent? = null
                if (nativeObj != null) {
                    val uiPage = nativeObj.optString("ui_page")
                    // A missing "user_id" becomes 0.
                    val userId = nativeObj.optLong("user_id")
                    nativeContent = NotifyNativeContent(uiPage, userId)
                }

                val url = configObj.optString("url")
                val popCode = configObj.optString("pop_code")
                // config is only replaced when "jump_config" exists; otherwise it keeps its
                // earlier value.
                this.config = NotifyConfig(url, popCode, nativeContent)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun toJson(): JSONObject {
        val jsonObj = JSONObject()
        try {
            val contentObj = JSONObject().apply {
                put("title", title)
                put("content", content)
                put("img", img)
                put("type", type)

                // jump_config is written only when a config is set. JSONObject.put drops any key
                // whose value is null, such as a null url or title.
                if (config != null) {
                    val configObj = JSONObject().apply {
                        put("url", config?.url)
                        put("pop_code", config?.popCode)

                        val nativeObj = config?.nativeContent
                        if (nativeObj != null) {
                            put("native_content", JSONObject().apply {
                                put("ui_page", nativeObj.uiPage)
                                put("user_id", nativeObj.userId)
                            })
                        }
                    }
                    put("jump_config", configObj)
                }
            }
            jsonObj.put("common_act_info", contentObj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObj
    }


    override fun identity(): Int = 5004

    override fun identityString() = "Push消息"
    /**
     * The fallback applies only while title is null; after parsing, a missing title is an empty
     * string.
     */
    override fun shortContent(): String = title ?: "[ Official Msg ]"
    override fun intoDb(): Boolean = true

    data class NotifyConfig(
        val url: String?,
        val popCode: String?,
        val nativeContent: NotifyNativeContent?
    )

    data class NotifyNativeContent(
        val uiPage: String,
        val userId: Long
    )
}
