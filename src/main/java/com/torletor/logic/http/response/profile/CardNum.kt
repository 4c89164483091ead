/*
 * Integer card count and show style, tagged with snake_case names through @FieldName.
 */
package com.torletor.logic.http.response.profile

import app.annotations.FieldName

data class CardNum(
    @FieldName("card_num")
    val cardNum: Int,

    @FieldName("show_style")
    val showStyle: Int
)
