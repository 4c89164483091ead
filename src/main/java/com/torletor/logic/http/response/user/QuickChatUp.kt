/*
 * Holds a display flag and a nullable list of texts.
 */
package com.torletor.logic.http.response.user

import app.annotations.FieldName

data class QuickChatUp(
    @FieldName("is_display")
    val isDisplay: Boolean,
    @FieldName("texts")
    val texts: List<String>?
)
