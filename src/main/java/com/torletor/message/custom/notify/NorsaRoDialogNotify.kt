/*
 * Identifies type 7 dialog notifications and stores no payload fields. parseJson only builds a
 * JSONObject from the text and prints the stack trace when the text is not valid JSON.
 */
package com.torletor.message.custom.notify

import org.json.JSONException
import org.json.JSONObject

import message.model.Notification2

/**
 * Custom notification:
 * @type=7
 */
class NorsaRoDialogNotify :  Notification2 () {
    override fun notifyType(): Int {
        return 7;
    }

    override fun parseJson(str: String?) {
        if (str == null || str.isEmpty()) {
            return
        }
        try {
            val obj = JSONObject(str.toString())
            obj.optJSONObject("dialog_content")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

}
