package com.torletor.logic.http.response.profile

import app.annotations.b_2

/**
 * The countdown is a Long with no unit given; isShow maps from "is_show".
 */
data class CountDownData(
    val countdown: Long,

    @b_2("is_show")
    val isShow: Boolean
)
