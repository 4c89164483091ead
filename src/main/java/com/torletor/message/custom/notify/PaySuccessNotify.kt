/*
 * Reads the order number of a type 1 payment-success notification from "pay_notify"."order_no".
 * orderNo stays null until such an object is parsed, and invalid JSON is printed and ignored.
 */
package com.torletor.message.custom.notify

import org.json.JSONException
import org.json.JSONObject

import message.model.Notification2

/**
 * Custom notification:
 * @type=1
 */
class PaySuccessNotify :  Notification2 () {

    var orderNo: String ?= null
        private set

    override fun notifyType(): Int {
        return 1;
    }

    override fun parseJson(str: String?) {
        if (str == null || str.isEmpty()) {
            return
        }
        try {
            val obj = JSONObject(str.toString())
            val payNotifyObj = obj.optJSONObject("pay_notify")
            if (payNotifyObj != null) {
                // optString returns "" when order_no is absent, so an empty "pay_notify" object
                // sets orderNo to "".
                orderNo = payNotifyObj.optString("order_no")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

}
