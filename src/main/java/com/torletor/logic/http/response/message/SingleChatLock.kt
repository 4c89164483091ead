/*
 * Holds a single chat's lock flag and pop code, plus a leftFreeMsg count that may be null rather
 * than zero.
 */
package com.torletor.logic.http.response.message

import app.annotations.FieldName

data class SingleChatLock(
    @FieldName("is_lock")
    val isLock: Boolean,

    @FieldName("pop_code")
    val popCode: String,

    @FieldName("left_free_msg")
    val leftFreeMsg: Int?
)
