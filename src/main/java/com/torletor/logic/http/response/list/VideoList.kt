/*
 * Describes one video entry by extending User with its location, video URL, call price, like state
 * and optional tags.
 */
package com.torletor.logic.http.response.list

import app.annotations.FieldName
import com.torletor.logic.http.response.User

/**
 * Because online is declared in the class body, equals, hashCode, toString and copy ignore it.
 */
data class VideoList(
    val location: String,
    @FieldName("video_url")
    val videoUrl: String,
    @FieldName("call_price")
    val callPrice: String,
    @FieldName("is_like")
    var isLike: Boolean,
    @FieldName("like_user_num")
    var likeUserNum: Int,
    @FieldName("user_tag") val userTag: List<VideoListTag>?
) : User() {
    /** Whether the anchor is online now. */
    var online: Boolean = false
}
