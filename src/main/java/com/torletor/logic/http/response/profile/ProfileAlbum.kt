package com.torletor.logic.http.response.profile

import app.annotations.b_2

/**
 * Each album entry is an image or a video, told apart by isVideo alone.
 */
data class ProfileAlbum(
    @b_2("resource_id")
    val resourceId: Int,

    @b_2("image_url")
    val imageUrl: String,

    @b_2("is_video")
    val isVideo: Boolean
)
