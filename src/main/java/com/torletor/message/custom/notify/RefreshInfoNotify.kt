/*
 * Reads the VIP flag of a type 2 info-refresh notification from "refresh_info_notify"."is_vip".
 * isVip starts false and changes only when that object is present. Invalid JSON is printed and
 * ignored.
 */
package com.torletor.message.custom.notify

import org.json.JSONException
import org.json.JSONObject

import message.model.Notification2

/**
 * Custom notification:
 * @type=2
 */
class RefreshInfoNotify :  Notification2 () {
    var isVip: Boolean = false
        private set

    override fun notifyType(): Int {
        return 2;
    }

    override fun parseJson(str: String?) {
        if (str == null || str.isEmpty()) {
            return
        }
        try {
            val obj = JSONObject(str.toString())
            val refreshInfoObj = obj.optJSONObject("refresh_info_notify")
            if (refreshInfoObj != null) {
                // optBoolean without a fallback yields false for a missing key or for a value that
                // is neither a boolean nor the string "true" or "false".
                isVip = refreshInfoObj.optBoolean("is_vip")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
