/*
 * Gson model in which channel is read from the JSON key project and payInfo may be null.
 */
package com.torletor.logic.http.response.call

import com.google.gson.annotations.SerializedName

data class HeartState(
    @SerializedName("project") val channel: String,
    val state: Int,
    @SerializedName("call_pay_info") val payInfo: PayInfo?
)
