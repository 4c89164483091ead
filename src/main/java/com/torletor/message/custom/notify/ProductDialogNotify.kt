/*
 * Reads the pop code of a type 5 product-dialog notification from "dialog_content"."pop_code".
 * popCode stays null until that object is parsed, and invalid JSON is printed and ignored.
 */
package com.torletor.message.custom.notify

import org.json.JSONException
import org.json.JSONObject

import message.model.Notification2

/**
 * Custom notification:
 * @type=5
 */
class ProductDialogNotify :  Notification2 () {

    var popCode: String ?= null
        private set

    override fun notifyType(): Int {
        return 5;
    }

    override fun parseJson(str: String?) {
        if (str == null || str.isEmpty()) {
            return
        }
        try {
            val obj = JSONObject(str.toString())
            val contentObj = obj.optJSONObject("dialog_content")
            if (contentObj != null) {
                // optString returns "" for a missing pop_code, so the field is then empty rather
                // than null.
                popCode = contentObj.optString("pop_code")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

}
