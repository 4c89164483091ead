/*
 * Data holder pairing a numeric account id with a pwd string.
 */
package com.torletor.logic.http.response.profile

data class AccountInfo(
    val id: Long,
    val pwd: String,
)
