/*
 * Describes a private video by its price string, lock flag, locked play duration and video URL.
 */
package com.torletor.logic.http.response.message

import app.annotations.FieldName

data class PrivateVideoInfo(
    val price: String,
    @FieldName("lock_play_duration") val lockPlayDuration: Long,
    @FieldName("is_lock") val isLock: Boolean,
    @FieldName("video_url") val videoUrl: String
)
