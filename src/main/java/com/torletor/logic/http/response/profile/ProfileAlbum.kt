/*
 * One album entry: an integer resource id, an image URL string and an is_video Boolean.
 */
package com.torletor.logic.http.response.profile

import app.annotations.FieldName

data class ProfileAlbum(
    @FieldName("resource_id")
    val resourceId: Int,

    @FieldName("image_url")
    val imageUrl: String,

    @FieldName("is_video")
    val isVideo: Boolean
)
