/*
 * Describes one gift; every field except id maps from a snake_case key, and price stays a String,
 * not a number.
 */
package com.torletor.logic.http.response.list

import app.annotations.FieldName

data class Gift(
    val id: Int,
    @FieldName("gift_name") val giftName: String,
    @FieldName("gift_img") val giftImg: String,
    @FieldName("gift_tag") val giftTag: String,
    @FieldName("gift_anim") val giftAnim: String,
    @FieldName("gift_price") val giftPrice: String
)
