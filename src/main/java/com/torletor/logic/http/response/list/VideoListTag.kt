/*
 * Holds one tag on a video entry: an image string and its content text.
 */
package com.torletor.logic.http.response.list

import app.annotations.FieldName

data class VideoListTag(
    @FieldName("tag_img") val tagImg: String,
    @FieldName("tag_content") val tagContent: String
)
