/*
 * Gson model of a video, its separate audio URL, timing values and the remote id it belongs to.
 */
package com.torletor.logic.http.response.call

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the snake_case JSON key in its SerializedName annotation; the time values
 * carry no unit here.
 */
data class FakeVideoInfo(
    @SerializedName("video_url") val videoUrl: String,
    @SerializedName("audio_url") val audioUrl: String,
    @SerializedName("blur_interval_time") val blurIntervalTime: Int,
    @SerializedName("experience_time") val experienceTime: Int,
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("belong_remote_id") val belongRemoteId: Long
)
