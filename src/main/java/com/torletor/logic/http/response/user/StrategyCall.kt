/*
 * Immutable holder of call-strategy settings: a pay flag, display text with its own flag, a user
 * group and two pop times stored as Long.
 */
package com.torletor.logic.http.response.user

import app.annotations.FieldName

data class StrategyCall(@FieldName("is_pay")
                        val isPay: Boolean, // 是否付费
                        @FieldName("strategy_price")
                        val strategyPrice: String,
                        @FieldName("strategy_call_text")
                        val strategyCallText: String,
                        @FieldName("display_strategy")
                        val displayStrategy: Boolean,
                        @FieldName("user_group")
                        val userGroup: String,
                        @FieldName("first_pop_time")
                        val firstPopTime: Long,
                        @FieldName("second_pop_time")
                        val secondPopTime: Long)
