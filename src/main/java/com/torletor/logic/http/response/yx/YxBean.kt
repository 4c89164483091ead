/*
 * Holds one item's id, name, cover and a URL read from the yx_url field.
 */
package com.torletor.logic.http.response.yx

import app.annotations.FieldName

data class YxBean(
        val id: String,
        val name: String,
        val cover: String,
        @FieldName("yx_url")
        val yxUrl: String
)
