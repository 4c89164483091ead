/*
 * Immutable holder of intimacy display data, carrying the level both as an Int and as a separate
 * string.
 */
package com.torletor.logic.http.response.user

import app.annotations.FieldName

data class IntimacyV2(
    @FieldName("back_avatar")
    val backAvatar: String,
    @FieldName("display")
    val display: Boolean,
    @FieldName("front_avatar")
    val frontAvatar: String,
    @FieldName("intimacy_level")
    val intimacyLevel: Int,
    @FieldName("intimacy_level_str")
    val intimacyLevelStr: String
)
