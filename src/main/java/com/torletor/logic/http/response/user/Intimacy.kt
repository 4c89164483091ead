/*
 * Holds intimacy display data: a visibility flag, front and back avatars, and a level given both
 * as a number and as display text.
 */
package com.torletor.logic.http.response.user

import app.annotations.FieldName

data class Intimacy(
    val display: Boolean,
    @field:FieldName("front_avatar")
    val frontAvatar: String,
    @field:FieldName("back_avatar")
    val backAvatar: String,
    @field:FieldName("intimacy_level")
    val intimacyLevel: Int,
    @field:FieldName("intimacy_level_str")
    val intimacyLevelStr: String
)
