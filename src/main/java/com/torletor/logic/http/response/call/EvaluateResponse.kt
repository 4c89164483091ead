/*
 * Gson-mapped holder of two Evaluate lists, either of which may be null.
 */
package com.torletor.logic.http.response.call

import com.google.gson.annotations.SerializedName

data class EvaluateResponse(
    @SerializedName("bad_comments") val badEvaluates: List<Evaluate>?,
    val praise: List<Evaluate>?
)
