/*
 * Maps one profile tag's image, colour and text from the tag_* JSON keys.
 */
package com.torletor.logic.http.response.user

import com.google.gson.annotations.SerializedName

data class UserTag(
    @SerializedName("tag_img") val tabImg: String,
    @SerializedName("tag_color") val tabColor: String,
    @SerializedName("tag_content") val tabContent: String
)
