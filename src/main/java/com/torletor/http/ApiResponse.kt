/*
 * Wraps one API reply. The code, message and success flag map from error_code, error_message and
 * success; isHasException defaults to false; data may be null.
 */
package com.torletor.http

import app.annotations.FieldName

data class ApiResponse<out BODY>(
        @FieldName("error_code") val code: String,
        @FieldName("error_message") val msg: String,
        @FieldName("success") val isSuccess: Boolean,
        val isHasException: Boolean = false,
        val data: BODY?
)
