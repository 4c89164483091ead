/*
 * Carries a single non-null payload string and no other fields.
 */
package com.torletor.logic.http.response.list

data class GiftResponse(
    val payload: String
)
