/*
 * Holds one tag's image, colour and content strings.
 */
package com.torletor.logic.http.response.profile

import app.annotations.FieldName

/**
 * All three are non-null and named with a tab_ prefix.
 */
data class ProfileTag(
    @field:FieldName("tab_img") val tabImg: String,
    @field:FieldName("tab_color") val tabColor: String,
    @field:FieldName("tab_content") val tabContent: String,
)
