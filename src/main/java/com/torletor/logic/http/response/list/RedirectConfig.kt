/*
 * Each field is nullable, so a redirect config can hold any mix of a URL, a pop code and native
 * content, or none of them.
 */
package com.torletor.logic.http.response.list

import com.google.gson.annotations.SerializedName

data class RedirectConfig(
    val url: String?,
    @SerializedName("pop_code")
    val popCode: String?,
    @SerializedName("native_content")
    val nativeContent: NativeContent?
)
