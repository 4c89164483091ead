package com.torletor.logic.http.response.call

import app.annotations.FieldName

/**
 * 通话策略
 */
data class CallStrategyData(
    @FieldName("anchor_id")
    val anchorId: Long, //当前主播id
    @FieldName("is_limit")
    val isLimit: Boolean,
    @FieldName("display_strategy")
    val displayStrategy: Boolean, //false不展示策略，true展示策略
    @FieldName("user_group")
    val userGroup: String
)
