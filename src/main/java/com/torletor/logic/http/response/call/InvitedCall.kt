/*
 * Gson model of an invited call, holding identifiers and a token under renamed JSON keys, an
 * optional list of user ids and optional FakeVideoInfo.
 */
package com.torletor.logic.http.response.call

import com.google.gson.annotations.SerializedName

/**
 * When the class is built directly in Kotlin, isFreeCall defaults to false, and limitTime and
 * freeSecond default to 0.
 */
data class InvitedCall(
    @SerializedName("ago_id") val agoraId: String,
    @SerializedName("project") val channel: String,
    @SerializedName("rtc") val token: String,
    @SerializedName("matched_list") val callUserIds: List<Long>?,
    @SerializedName("free_call") val isFreeCall: Boolean = false,
    @SerializedName("limit_time") val limitTime: Long = 0L,
    @SerializedName("free_call_second") val freeSecond: Long = 0L,
    @SerializedName("fake_video_content") val fakeVideoInfo: FakeVideoInfo?
)
