/*
 * Identifies type 6 home-package refresh notifications. parseJson builds a JSONObject from the
 * text and prints the stack trace on invalid JSON, and isVip keeps its initial false.
 */
package com.torletor.message.custom.notify

import org.json.JSONException
import org.json.JSONObject

import message.model.Notification2

/**
 * Custom notification:
 * @type=6
 */
class RefreshHomePackageNotify :  Notification2 () {

    var isVip: Boolean = false
        private set

    override fun notifyType(): Int {
        return 6;
    }

    override fun parseJson(str: String?) {
        if (str == null || str.isEmpty()) {
            return
        }
        try {
            val obj = JSONObject(str.toString())
            obj.optJSONObject("refresh_home_package")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

}
