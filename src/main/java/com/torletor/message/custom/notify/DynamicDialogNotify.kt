/*
 * Carries a type 4 dialog description read from the "dialog_content" object: id, image, type,
 * close-button flag and an optional jump config. parseJson fills the fields in place. If the
 * content object is missing or the JSON is invalid, the fields keep their previous values. The
 * config is built only when "jump_config" is present.
 */
package com.torletor.message.custom.notify

import org.json.JSONException
import org.json.JSONObject

import message.model.Notification2

/**
 * Custom notification:
 * @type=4
 */
class DynamicDialogNotify :  Notification2 () {
    var dialogId: String ?= null
        private set
    var img: String = ""
        private set
    var type: String = ""
        private set
    var displayCloseBtn: Boolean = true
        private set

    var config : DynamicDialogConfig ?= null
        private set

    /**
     * url and popCode come from optString, so they are empty strings rather than null when their
     * keys are missing.
     */
    data class DynamicDialogConfig(val url: String?,val popCode: String?, val nativeContent: DynamicDialogNativeContent?)

    data class DynamicDialogNativeContent(
        val uiPage: String,
        val userId: Long
    )


    override fun notifyType(): Int {
        return 4;
    }

    override fun parseJson(str: String?) {
        if (str == null || str.isEmpty()) {
            return
        }
        try {
            val obj = JSONObject(str.toString())
            // The early return means that a payload without "dialog_content" leaves every field
            // untouched.
            val contentObj = obj.optJSONObject("dialog_content") ?: return

            dialogId = contentObj.optString("dialog_id")
            img = contentObj.optString("img")
            type = contentObj.optString("type")
            // optBoolean falls back to true when the key is absent, so a missing key shows the close
            // button, matching the field's default of true.
            displayCloseBtn = contentObj.optBoolean("display_close_btn", true)

            val jumpConfigObj = contentObj.optJSONObject("jump_config")
            if (jumpConfigObj != null) {

                val nativeContentObj = jumpConfigObj.optJSONObject("native_content")
                val uiPage: String
                val userId: Long

                // When "native_content" is absent, the "" and 0L placeholders are assigned only so
                // that both vals are set; content below is then null.
                if (nativeContentObj != null) {
                    uiPage = nativeContentObj.optString("ui_page")
                    userId = nativeContentObj.optLong("user_id")
                } else {
                    uiPage = ""
                    userId = 0L
                }
                val url = jumpConfigObj.optString("url")
                val popCode = jumpConfigObj.optString("pop_code")
                // For example, {"jump_config":{"url":"u"}} gives a config with url "u", popCode ""
                // and content null.
                val content = if (nativeContentObj != null) {
                    DynamicDialogNativeContent(uiPage, userId)
                } else null
                config = DynamicDialogConfig(url, popCode, content)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

}
