/*
 * Pairs an image string with a title, both non-null.
 */
package com.torletor.logic.http.response.user

import app.annotations.FieldName

data class Tips(
    @FieldName("img")
    val img: String,
    @FieldName("title")
    val title: String
)
