package com.torletor.logic.http.response.list

import app.annotations.FieldName

/**
 * The daily sign-in grid; a day's state is 1 signed, 2 to sign today, 3 later.
 */
data class NorsaRoResponse(
    @FieldName("is_sign") val isSign: Boolean,
    @FieldName("next_sign_time") val nextSignTime: Long,
    val list: List<NorsaRoDay>?
)

data class NorsaRoDay(
    val day: Int,
    val reward: Int,
    val icon: String?,
    val state: Int
)
