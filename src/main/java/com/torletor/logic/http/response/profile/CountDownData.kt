/*
 * Pairs a Long countdown with the Boolean tagged is_show.
 */
package com.torletor.logic.http.response.profile

import app.annotations.FieldName

data class CountDownData(
    val countdown: Long,

    @FieldName("is_show")
    val isShow: Boolean
)
