/*
 * Pairs a UI page string with a Long user id, read by Gson from "ui_page" and "user_id".
 */
package com.torletor.logic.http.response.list

import com.google.gson.annotations.SerializedName

data class NativeContent(
    @SerializedName("ui_page")
    val uiPage: String,
    @SerializedName("user_id")
    val userId: Long
)
