/*
 * Holds translated text from a response, read under the key translate_content.
 */
package com.torletor.logic.http.response.tool

import app.annotations.FieldName

data class Translate(
    @field:FieldName("translate_content")
    val translateContent: String
)
