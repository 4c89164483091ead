package com.torletor.logic.http.response.call

import app.annotations.FieldName

/**
 * 通话详情
 */
data class CallDetail(
        val duration: String,
        val consumed: String,
        val income: String,// 收益
        @FieldName("project")
        val channel: String,
        val caller: Long,
        val callee: Long
)
