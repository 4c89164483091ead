/*
 * Gson model holding a call price kept as text, a countdown, display text and a random-match flag.
 */
package com.torletor.logic.http.response.call

import com.google.gson.annotations.SerializedName

data class MatchCallTip(
    @SerializedName("call_price") val callPrice: String,
    @SerializedName("count_down_time") val countDownTime: Long,
    val text: String,
    @SerializedName("is_random_match") val isRandomMatch: Boolean
)
