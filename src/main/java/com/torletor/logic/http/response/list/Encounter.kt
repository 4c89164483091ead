/*
 * Models one encounter list entry, mapping snake_case response keys onto properties alongside
 * whatever User supplies.
 */
package com.torletor.logic.http.response.list

import app.annotations.FieldName
import com.torletor.logic.http.response.User

/**
 * Generated equals, hashCode and copy use only these seven properties, never inherited User state.
 */
data class Encounter(
    @FieldName("photo_num") val photoNum: Int,
    @FieldName("unlook_photo_num") val unLookPhotoNum: Int?,
    val country: String,
    val city: String,
    @FieldName("is_like") var isLike: Boolean,
    @FieldName("anchor_state") var anchorState: Int,
    @FieldName("level") val level: Int
) : User()
