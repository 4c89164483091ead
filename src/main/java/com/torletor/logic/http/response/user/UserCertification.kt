/*
 * Certification entry where only the image property has a FieldName, img_url.
 */
package com.torletor.logic.http.response.user

import app.annotations.FieldName

data class UserCertification(
    @FieldName("img_url")
    val image: String,
    val content: String,
    val desc: String
)
