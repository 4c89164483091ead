/*
 * Holds a VIP bubble's text and the flag that says whether to show it.
 */
package com.torletor.logic.http.response.user

import com.google.gson.annotations.SerializedName

data class VipBubble(
    @SerializedName("display_bubble") val displayBubble: Boolean,
    val text: String
)
