/*
 * Carries the greeting text, bound to the field name hi_content by FieldName.
 */
package com.torletor.logic.http.response.behavior

import app.annotations.FieldName

data class SayHiResponse(
        @FieldName("hi_content")
        val hiContent: String
)
