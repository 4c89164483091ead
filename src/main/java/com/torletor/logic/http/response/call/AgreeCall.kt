package com.torletor.logic.http.response.call

import app.annotations.FieldName

/**
 * 通话房间信息
 */
data class AgreeCall(
        @FieldName("ago_id")
        val agoraId: String,
        @FieldName("project")
        val channel: String,
        @FieldName("rtc")
        val token: String,
        @FieldName("remote_id")
        val callUserId: Long,
        @FieldName("free_call")
        val isFreeCall: Boolean = false,
        @FieldName("free_call_second")
        val freeSecond: Long = 0L
)
