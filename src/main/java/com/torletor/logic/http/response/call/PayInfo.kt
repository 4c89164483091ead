package com.torletor.logic.http.response.call

/**
 * The top-up bubble of a running call: show is 1 when it shows, code names the store pop-up.
 */
data class PayInfo(
    val show: Int,
    val code: String?,
    val text: String?
)
