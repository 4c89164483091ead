/*
 * Holds an anchor's state, id and online value from a type 9 notification's "status_notify"
 * object. The fields stay null until a payload containing that object is parsed, and invalid JSON
 * is printed and ignored, so earlier values remain.
 */
package com.torletor.message.custom.notify

import org.json.JSONException
import org.json.JSONObject

import message.model.Notification2

/**
 * Custom notification:
 * @type=9
 */
class AnchorStateNotify :  Notification2 () {

    var anchorState: Int ?= null
        private set

    var anchorId: Long ?= null
        private set
    var online: Int ?= null
        private set

    override fun notifyType(): Int {
        return 9;
    }

    override fun parseJson(str: String?) {
        if (str == null || str.isEmpty()) {
            return
        }
        try {
            val obj = JSONObject(str.toString())
            val anchorStateObj = obj.optJSONObject("status_notify")
            if (anchorStateObj != null) {

                // optInt and optLong return 0 for missing or non-numeric keys, so all three fields
                // become non-null once "status_notify" is present.
                anchorState = anchorStateObj.optInt("anchor_state")
                anchorId = anchorStateObj.optLong("anchor_id")
                online = anchorStateObj.optInt("online")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
