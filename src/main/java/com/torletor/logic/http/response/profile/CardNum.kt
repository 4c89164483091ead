package com.torletor.logic.http.response.profile

import app.annotations.b_2

/**
 * The b_2 annotations map the snake_case JSON keys onto these camelCase properties.
 */
data class CardNum(
    @b_2("card_num")
    val cardNum: Int,

    @b_2("show_style")
    val showStyle: Int
)
