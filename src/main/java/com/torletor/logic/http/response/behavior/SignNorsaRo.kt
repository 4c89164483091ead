package com.torletor.logic.http.response.behavior

import app.annotations.FieldName

/**
 * 描述：每日签到奖励
 */
data class SignNorsaRo(
        @FieldName("reward_content")
        val rewardContent: String?,
        @FieldName("reward_type")
        val rewardType: String
)
