/*
 * Extends User and adds the notification text read from the notify_content field.
 */
package com.torletor.logic.http.response.yx

import app.annotations.FieldName
import com.torletor.logic.http.response.User

data class YxNotify(
        @FieldName("notify_content")
        val notifyContent: String
) : User() {
}
