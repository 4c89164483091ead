/*
 * Identifies type 8 rating-dialog notifications, which carry no payload, so parseJson ignores its
 * input.
 */
package com.torletor.message.custom.notify

import message.model.Notification2

/**
 * Custom notification:
 * @type=8
 */
class RatingDialogNotify :  Notification2 () {
    override fun notifyType(): Int {
        return 8
    }

    override fun parseJson(str: String?) {
        //无逻辑
    }


}
