/*
 * Gives one device function's id, enabled flag and unlock price as a string.
 */
package com.torletor.logic.http.response.product

import app.annotations.FieldName

data class DeviceFunctionInfo(
    val id: String,
    val enable: Boolean,
    @FieldName("unlock_price")
    val unlockPrice: String,
)
